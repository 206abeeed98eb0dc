import zipfile, os, json, sys
cpfile, aardir, out = sys.argv[1], sys.argv[2], sys.argv[3]
cp=open(cpfile).read().strip().split(':')
classes=set(); pkgs=set()
def add(name):
    if not name.endswith('.class'): return
    n=name[:-6].replace('/','.').replace('$','.')
    classes.add(n)
    p=n.rsplit('.',1)[0]
    while True:
        pkgs.add(p)
        if '.' not in p: break
        p=p.rsplit('.',1)[0]
for j in cp:
    if j.endswith('.jar') and os.path.exists(j):
        for n in zipfile.ZipFile(j).namelist(): add(n)
for root,ds,fs in os.walk(aardir):
    for f in fs: add(os.path.relpath(os.path.join(root,f),aardir))
json.dump({'classes':sorted(classes),'pkgs':sorted(pkgs)},open(out,'w'))
