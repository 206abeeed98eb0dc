#!/usr/bin/env bash
# Usage: bash tools/bringin/bringin.sh [CHECKOUT]
# Compiles stubs and 002_alveria, makes R for 001_com, then finds which 001_com sources now compile
# (import/R analysis, then kotlinc + javac rounds dropping failing files) and writes left-out.txt: every source (first-commit or new) that does not compile yet.
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
WT=$(cd "${1:-$(git rev-parse --show-toplevel)}" && pwd)
cd "$WT"
mvn -B -q install -DskipTests -pl stubs,002_alveria
mvn -B -q generate-sources -pl 001_com
mkdir -p 001_com/target/bringin
mvn -B -q dependency:build-classpath -f "$HERE/kotlinc-pom.xml" -Dmdep.outputFile="$WT/001_com/target/bringin/kc-cp.txt" >/dev/null
mvn -B -q dependency:build-classpath -pl 001_com -Dmdep.outputFile="$WT/001_com/target/bringin/cp.txt" -Dmdep.includeScope=compile >/dev/null
python3 $HERE/mkext.py "$WT/001_com/target/bringin/cp.txt" "$WT/001_com/target/aar-classes" "$WT/001_com/target/bringin/ext.json"
python3 $HERE/analyze.py "$WT"
python3 $HERE/iterate.py "$WT"
