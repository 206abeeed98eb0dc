import re, os, json, sys
WT=sys.argv[1]
ROOT=WT+'/001_com/src/main/java'
ext=json.load(open(WT+'/001_com/target/bringin/ext.json')); EXT=set(ext['classes']); EXTP=set(ext['pkgs'])
# stubs classes count as external when present
for sroot in [WT+'/stubs/src/main/java']:
    for r,ds,fs in os.walk(sroot):
        for f in fs:
            if f.endswith('.java'):
                rel=os.path.relpath(os.path.join(r,f),sroot)[:-5].replace('/','.')
                EXT.add(rel); p=rel
                while '.' in p:
                    p=p.rsplit('.',1)[0]; EXTP.add(p)
GEN=WT+'/001_com/target/generated-sources/aapt'
RNAMES=set(); RPKGS=set()
for r_,ds_,fs_ in os.walk(GEN):
    if 'R.java' in fs_: RPKGS.add(os.path.relpath(r_,GEN).replace('/','.'))
appR=open(GEN+'/com/chaos/superapp/R.java').read()
cur=None
for line in appR.splitlines():
    m_=re.match(r'\s*public static (?:final )?class (\w+)',line)
    if m_: cur=m_.group(1); continue
    m_=re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)',line)
    if m_ and cur: RNAMES.add(cur+'.'+m_.group(1))
files={}
def strip(src):
    src=re.sub(r'/\*.*?\*/','',src,flags=re.S)
    src=re.sub(r'//[^\n]*','',src)
    src=re.sub(r'"""[\s\S]*?"""','""',src)
    src=re.sub(r'"(?:\\.|[^"\\\n])*"','""',src)
    return src
for r,ds,fs in os.walk(ROOT):
    for f in fs:
        if not f.endswith(('.kt','.java')): continue
        p=os.path.join(r,f); rel=os.path.relpath(p,ROOT)
        src=open(p,encoding='utf-8',errors='replace').read()
        s=strip(src)
        m=re.search(r'^\s*package\s+([\w.]+)',s,re.M)
        pkg=m.group(1) if m else ''
        imps=re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)(?:\s+as\s+\w+)?\s*;?\s*$',s,re.M)
        # '$' belongs to a name (ARouter$$Group$$user): without it every route table would seem to
        # use every other one through the shared word 'ARouter', and one failing table would keep
        # all of them out.
        decl=set(re.findall(r'\b(?:class|interface|object|enum(?!\s+class)|typealias)\s+([A-Za-z_][\w$]*)',s))
        decl|=set(re.findall(r'@interface\s+(\w+)',s))
        top=set()
        if f.endswith('.kt'):
            top|=set(re.findall(r'^(?:(?:private|internal|public|inline|const|suspend|operator|infix|tailrec|external)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?,* ]+\.)?(\w+)\s*\(',s,re.M))
            top|=set(re.findall(r'^(?:(?:private|internal|public|const|inline|lateinit)\s+)*(?:val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?,* ]+\.)?(\w+)',s,re.M))
            base=f[:-3].split('.')[0]
            decl.add(base+'Kt')
        words=set(re.findall(r'(?<![\w$])[A-Za-z_][\w$]*',s))
        fqns=set(re.findall(r'\b((?:com|cn|im|top|chaos|commons|kh|synofen)\.[a-z_][\w]*(?:\.\w+)+)',s))
        # a qualified R (android.R, com.x.R) names its own package: only the bare R of the file's package or imports is checked
        files[rel]=dict(pkg=pkg,imps=imps,decl=decl,top=top,words=words,fqns=fqns,rrefs=set(re.findall(r'(?<![\w.])R\.(layout|id|string|drawable|mipmap|color|dimen|style|styleable|attr|anim|menu|array|xml|raw|bool|integer|font|plurals)\.(\w+)',s)), rimps=[i for i in imps if i.endswith('.R') or '.R.' in i])
# repo names
repo_cls={}; repo_pkgs=set(); repo_top={}
for rel,d in files.items():
    for c in d['decl']: repo_cls.setdefault(d['pkg']+'.'+c,set()).add(rel)
    for t in d['top']: repo_top.setdefault(d['pkg']+'.'+t,set()).add(rel)
    p=d['pkg']
    while p:
        repo_pkgs.add(p)
        if '.' not in p: break
        p=p.rsplit('.',1)[0]
JDK=('java.','javax.','kotlin.','kotlinx.coroutines','android.','dalvik.','org.json','org.w3c','org.xml','org.xmlpull','org.apache.http')
def resolve(imp):
    """return (ok, set of repo files providing it)"""
    if imp.endswith('.*'):
        q=imp[:-2]
        if q in EXTP or q in EXT or q.startswith(JDK): return True,set()
        if q in repo_pkgs or q in repo_cls:
            fs=set()
            for k,v in repo_cls.items():
                if k.rsplit('.',1)[0]==q: fs|=v
            return True,fs
        return False,set()
    if imp.startswith(JDK) and not imp.startswith('android.support'): return True,set()
    if imp.endswith('.R') and imp[:-2] in RPKGS: return True,set()
    if '.R.' in imp and imp.split('.R.')[0] in RPKGS: return True,set()
    if imp in EXT: return True,set()
    par=imp.rsplit('.',1)[0]
    if par in EXT: return True,set()
    if imp in repo_cls: return True,set(repo_cls[imp])
    if imp in repo_top: return True,set(repo_top[imp])
    # nested class of a repo class: a.b.Outer.Inner
    parts=imp.split('.')
    for i in range(len(parts)-1,0,-1):
        q='.'.join(parts[:i])
        if q in repo_cls:
            return (parts[i] in set().union(*[files[f]['decl'] for f in repo_cls[q]]) or True), set(repo_cls[q])
    if par in EXTP and par not in repo_pkgs: return True,set()  # top-level fun from a library
    return False,set()
bad={}; deps={}
pkgfiles={}
for rel,d in files.items(): pkgfiles.setdefault(d['pkg'],[]).append(rel)
for rel,d in files.items():
    dep=set()
    missingR=[t+'.'+n for t,n in d['rrefs'] if t+'.'+n not in RNAMES]
    if missingR: bad[rel]='R '+missingR[0]
    elif d['rrefs'] and not d['rimps'] and d['pkg'] not in RPKGS and not re.search(r'\b(?:android|androidx\.\w+|[\w.]+)\.R\.', ''): bad[rel]='R-package '+d['pkg']
    for i in d['rimps']:
        q=i[:-2] if i.endswith('.R') else i.split('.R.')[0]
        if q not in RPKGS and q!='android': bad[rel]='R-import '+i
    for i in d['imps']:
        ok,fs=resolve(i)
        if not ok: bad.setdefault(rel,'import '+i)
        dep|=fs
    for q in d['fqns']:
        ok,fs=resolve(q)
        if fs: dep|=fs
    # same-package uses
    for other in pkgfiles[d['pkg']]:
        if other==rel: continue
        od=files[other]
        if (od['decl']|od['top']) & d['words']: dep.add(other)
    dep.discard(rel)
    deps[rel]=dep
# propagate
rev={}
for f,ds in deps.items():
    for g in ds: rev.setdefault(g,set()).add(f)
stack=list(bad)
while stack:
    g=stack.pop()
    for f in rev.get(g,()):
        if f not in bad:
            bad[f]='dep '+g; stack.append(f)
good=sorted(set(files)-set(bad))
json.dump({'good':good,'bad':bad,'deps':{k:sorted(v) for k,v in deps.items()}},open(WT+'/001_com/target/bringin-analysis.json','w'))
print('files',len(files),'good',len(good))
from collections import Counter
print(Counter(v.split(' ')[0] for v in bad.values()))
print(Counter(v[7:] for v in bad.values() if v.startswith('import ')).most_common(40))
