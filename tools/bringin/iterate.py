import json, subprocess, os, re, sys, shutil

WT=sys.argv[1]
ROOT=WT+'/001_com/src/main/java'
T=WT+'/001_com/target/bringin'
cands=json.load(open(WT+'/001_com/target/bringin-analysis.json'))['good']
cp=[x for x in open(WT+'/001_com/target/bringin/cp.txt').read().strip().split(':') if x.endswith('.jar') and '/com/chaos/' not in x]
cp+=[WT+'/001_com/target/aar-classes',WT+'/stubs/target/classes',WT+'/002_alveria/target/classes']
CP=':'.join(cp)
KC=open(WT+'/001_com/target/bringin/kc-cp.txt').read().strip()
gen=[os.path.join(r,f) for r,ds,fs in os.walk(WT+'/001_com/target/generated-sources/aapt') for f in fs if f.endswith('.java')]
removed={}
it=0
while True:
    it+=1
    for d in (''+T+'/kout',''+T+'/jout'):
        shutil.rmtree(d,ignore_errors=True); os.makedirs(d)
    paths=[os.path.join(ROOT,c) for c in cands]
    open(''+T+'/args.txt','w').write('\n'.join(['-d',''+T+'/kout','-cp',CP,'-jvm-target','17','-Xnullability-annotations=@android.annotation:warn','-nowarn','-no-stdlib','-no-reflect']+paths+gen))
    r=subprocess.run(['java','-Xmx5g','-Xss16m','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+T+'/args.txt'],capture_output=True,text=True)
    errs=set()
    for line in (r.stdout+r.stderr).splitlines():
        m=re.match(r'^(?:error: )?(\S+?\.(?:kt|java)):\d+:\d+: error:',line) or re.match(r'^e: (?:file://)?(\S+?\.(?:kt|java)):\d+:\d+',line)
        if m: errs.add(os.path.relpath(os.path.abspath(m.group(1)),ROOT))
    print('it',it,'kotlin rc',r.returncode,'files',len(cands),'errfiles',len(errs),flush=True)
    if r.returncode!=0 and not errs:
        print((r.stdout+r.stderr)[-3000:]); sys.exit('compiler failed without file errors')
    if errs:
        for e in errs: removed[e]='kotlin'
        cands=[c for c in cands if c not in errs]
        continue
    jfiles=[os.path.join(ROOT,c) for c in cands if c.endswith('.java')]+gen
    open(''+T+'/jargs.txt','w').write('\n'.join(['-d',''+T+'/jout','-cp',''+T+'/kout:'+CP,'-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','--release','17']+jfiles))
    r=subprocess.run(['javac','@'+T+'/jargs.txt'],capture_output=True,text=True)
    errs=set()
    for line in (r.stdout+r.stderr).splitlines():
        m=re.match(r'^(\S+?\.java):\d+: error:',line)
        if m: errs.add(os.path.relpath(os.path.abspath(m.group(1)),ROOT))
    errs={e for e in errs if not e.startswith('..')}
    print('it',it,'javac rc',r.returncode,'errfiles',len(errs),flush=True)
    if r.returncode!=0 and not errs:
        print((r.stdout+r.stderr)[-3000:]); sys.exit('compiler failed without file errors')
    if not errs: break
    for e in errs: removed[e]='javac'
    cands=[c for c in cands if c not in errs]
json.dump({'ok':cands,'removed':removed},open(T+'/compiled.json','w'))
ok=set(cands)
lo=WT+'/001_com/left-out.txt'
allf=sorted(os.path.relpath(os.path.join(r,f),ROOT) for r,ds,fs in os.walk(ROOT) for f in fs if f.endswith(('.kt','.java')))
old=len(open(lo).read().split())
new=[f for f in allf if f not in ok]
open(lo,'w').write('\n'.join(new)+'\n')
print('left-out.txt:',old,'->',len(new))
print('final',len(cands))
