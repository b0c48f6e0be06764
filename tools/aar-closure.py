#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) closure of Android (AAR) dependencies
from their POMs, because Maven cannot resolve them as published: many androidx/Google POMs
reference AARs without <type>aar</type> (Maven then looks for a .jar that does not exist) and
pin exact ranges like [1.5.0] to versions the registry may not serve.
Usage: aar-closure.py top.txt [exclude.txt] > deps.tsv   (top.txt: g:a:v:type per line)
Output lines: g a v type(aar|jar) kind(android|jvm)
android = listed with a *:* exclusion (walked here); jvm = plain jar, Maven resolves its own tree."""
import os, re, subprocess, sys, tempfile
from functools import cmp_to_key
REPO = os.path.expanduser('~/.m2/repository')
ANDROID_GROUPS = ('androidx.', 'com.google.android.', 'com.google.firebase', 'io.coil-kt', 'com.airbnb.android',
                  'com.jakewharton.timber', 'io.reactivex.rxjava3:rxandroid', 'com.google.accompanist',
                  'com.amplitude', 'com.google.maps.android', 'com.google.android.datatransport', 'com.google.android.play',
                  'org.jetbrains.kotlinx:kotlinx-coroutines-play-services', 'com.alimuzaffar.lib', 'ru.tinkoff')
def is_android(g, a): return any((g + ':' + a).startswith(p) or g.startswith(p) for p in ANDROID_GROUPS)
def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        out.append((1, int(p), '') if p.isdigit() else (0, 0, p))  # 'alpha' < numbers
    return out
def vmax(a, b):
    if a is None: return b
    ka, kb = vkey(a), vkey(b)
    # pre-release tags (alpha/beta/rc) rank below the release
    def norm(k):
        return [x if x[0] == 1 else (-1, 0, x[2]) for x in k] + [(0.5, 0, '')]
    return a if norm(ka) >= norm(kb) else b
def fetch(poms):
    """download many POMs in one Maven run"""
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in poms)
    open(d + '/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>p</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-fae', 'dependency:resolve'], cwd=d, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
def parse(g, a, v):
    t = open(pom_path(g, a, v), encoding='utf-8').read()
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    packaging = (re.search(r'<packaging>(.*?)</packaging>', t) or [None, 'jar'])[1]
    t2 = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    props = dict(re.findall(r'<([\w.\-]+)>([^<]*)</\1>', (re.search(r'<properties>(.*?)</properties>', t2, re.S) or [None, ''])[1]))
    props['project.version'] = v
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', t2, re.S):
        f = lambda k: (re.search(f'<{k}>(.*?)</{k}>', d, re.S) or [None, ''])[1].strip()
        scope, opt = f('scope') or 'compile', f('optional')
        if scope in ('test', 'provided', 'system') or opt == 'true': continue
        ver = re.sub(r'\$\{(.*?)\}', lambda m: props.get(m.group(1), m.group(0)), f('version'))
        ver = ver.strip('[]()').split(',')[0]
        deps.append((f('groupId'), f('artifactId'), ver, f('type') or 'jar'))
    return packaging, deps
def main():
    top = [l.strip().split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    exclude = set()
    if len(sys.argv) > 2:
        exclude = {tuple(l.split()[:2]) for l in open(sys.argv[2]) if l.strip()}
    best = {}   # (g,a) -> version
    jvm = {}    # (g,a) -> version (not walked)
    for g, a, v, t in top:
        (best if is_android(g, a) else jvm)[(g, a)] = v
    done = set(); missing = set()
    ALIGN = ('androidx.lifecycle', 'androidx.compose.ui', 'androidx.compose.runtime', 'androidx.compose.foundation',
             'androidx.compose.animation', 'androidx.compose.material', 'androidx.navigation', 'androidx.savedstate',
             'androidx.activity', 'androidx.fragment', 'androidx.core', 'androidx.appcompat', 'androidx.emoji2')
    def align():
        changed = False
        for grp in ALIGN:
            vs = [v for (g, a), v in best.items() if g == grp]
            if not vs: continue
            top_v = vs[0]
            for v in vs: top_v = vmax(top_v, v)
            for (g, a), v in list(best.items()):
                if g == grp and v != top_v and (g, a, top_v) not in missing and (g, a) not in pinned:
                    if not os.path.exists(pom_path(g, a, top_v)): fetch([(g, a, top_v)])
                    if os.path.exists(pom_path(g, a, top_v)):
                        best[(g, a)] = top_v; changed = True
                    else:
                        missing.add((g, a, top_v))
        return changed
    pinned = set()
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done]
        if not todo:
            if align(): continue
            break
        need = [x for x in todo if not os.path.exists(pom_path(*x)) and x not in missing]
        if need: fetch(need)
        for g, a, v in todo:
            done.add((g, a, v))
            if not os.path.exists(pom_path(g, a, v)):
                missing.add((g, a, v)); continue
            packaging, deps = parse(g, a, v)
            for dg, da, dv, dt in deps:
                if not dv: continue
                tgt = best if is_android(dg, da) else jvm
                tgt[(dg, da)] = vmax(tgt.get((dg, da)), dv)
    for g, a, v in sorted(missing):
        if best.get((g, a)) == v: print(f'MISSING-POM {g}:{a}:{v}', file=sys.stderr)
        else: print(f'(not served, kept {best.get((g, a))}): {g}:{a}:{v}', file=sys.stderr)
    for (g, a), v in sorted(best.items()):
        if (g, a) in exclude or (g, a, v) in missing: continue
        packaging, deps = parse(g, a, v)
        names = {d[1] for d in deps}
        if a + '-android' in names or a + '-jvm' in names:
            continue  # Kotlin-multiplatform root: no classes of its own, its -android/-jvm variant is listed
        typ = 'aar' if packaging == 'aar' else 'jar'
        print(g, a, v, typ, 'android', sep='\t')
    for (g, a), v in sorted(jvm.items()):
        if (g, a) in exclude: continue
        if a in ('kotlin-stdlib-common', 'kotlin-stdlib-jdk7', 'kotlin-stdlib-jdk8') or g == 'com.google.guava': continue
        print(g, a, v, 'jar', 'jvm', sep='\t')
main()
