#!/usr/bin/env python3
"""Build helper for the Maven build (no Gradle, no Android SDK here).

  bootstrap.py deps       puts the classes of every AAR library into the local Maven repository
                          (as <artifact>-<version>.jar beside its POM) and unpacks their resources
                          to target/aars/, so that `mvn verify` resolves the graph like a jar project.
  bootstrap.py resources  (run by Maven in generate-sources) compiles src/main/res with Debian's aapt
                          v1 against the libraries' resources: R.java, the library R classes and
                          target/app.ap_ for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
TREE = os.path.join(TARGET, 'deps', 'tree.txt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
COMMITTED_R = {'androidx.cardview', 'androidx.test.core', 'com.evbeno.pagem'}
NODE = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+)(?::([\w.\-]+))?:([\w.\-]+):(compile|provided|runtime|test|system)')


def mvn(*args, cwd=ROOT, check=True):
    cmd = ['mvn', '-B', '-q'] + [a for a in args]
    extra = os.environ.get('MAVEN_ARGS_EXTRA')
    if extra:
        cmd += extra.split()
    p = subprocess.run(cmd, cwd=cwd, capture_output=True, text=True)
    if check and p.returncode:
        sys.stdout.write(p.stdout + p.stderr)
        sys.exit('mvn failed: ' + ' '.join(args))
    return p


def local_repo():
    repo = os.environ.get('MAVEN_REPO_LOCAL')
    if repo:
        return repo
    out = mvn('help:evaluate', '-Dexpression=settings.localRepository', '-DforceStdout').stdout
    return re.sub(r'\x1b\[[0-9;]*m', '', out).strip().splitlines()[-1].strip()


def artifact_dir(repo, g, a, v):
    return os.path.join(repo, *g.split('.'), a, v)


def read_tree():
    """Parent/child nodes of the test-scope dependency tree, in tree order."""
    nodes, edges, stack = [], [], []
    for line in open(TREE):
        m = NODE.search(line)
        if not m:
            continue
        depth = len(line[:m.start()]) // 3
        node = (m.group(1), m.group(2), m.group(5))
        del stack[depth:]
        if stack:
            edges.append((stack[-1], node))
        stack.append(node)
        if node not in nodes:
            nodes.append(node)
    return nodes, edges


def tree():
    os.makedirs(os.path.dirname(TREE), exist_ok=True)
    p = mvn(DEP_PLUGIN + ':tree', '-Dscope=test', '-DoutputFile=' + TREE, check=False)
    if 'is missing, no dependency information' in p.stdout + p.stderr:
        sys.stdout.write(p.stdout + p.stderr)
        sys.exit('a POM is not served: pick another version')
    return p


def strip_aar_types(repo):
    for pom in glob.glob(os.path.join(repo, '**', '*.pom'), recursive=True):
        text = open(pom, encoding='utf-8', errors='replace').read()
        if '<type>aar</type>' in text:
            open(pom, 'w', encoding='utf-8').write(text.replace('<type>aar</type>', ''))


def deps():
    repo = local_repo()
    for _ in range(5):
        p = tree()
        if p.returncode == 0 and ':aar:' not in open(TREE).read():
            break
        strip_aar_types(repo)
    else:
        sys.stdout.write(p.stdout + p.stderr)
        sys.exit('dependency tree did not settle')
    nodes, _ = read_tree()
    aars = []
    for g, a, v in nodes:
        d = artifact_dir(repo, g, a, v)
        pom = os.path.join(d, f'{a}-{v}.pom')
        if os.path.exists(pom) and '<packaging>aar</packaging>' in open(pom, errors='replace').read():
            aars.append((g, a, v))
    todo = [x for x in aars if not os.path.exists(os.path.join(AARS, f'{x[0]}_{x[1]}', f'version-{x[2]}'))]
    if todo:
        fetch(repo, todo)
    print(f'{len(aars)} AAR libraries ready')


def fetch(repo, todo):
    work = os.path.join(TARGET, 'aar-fetch')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    deps_xml = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        for g, a, v in todo)
    open(os.path.join(work, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>fetch</groupId><artifactId>aars</artifactId><version>1</version>'
        f'<dependencies>{deps_xml}</dependencies></project>')
    mvn(DEP_PLUGIN + ':copy-dependencies', '-Dmdep.useRepositoryLayout=true',
        '-DoutputDirectory=' + os.path.join(work, 'out'), cwd=work)
    for g, a, v in todo:
        aar = os.path.join(work, 'out', *g.split('.'), a, v, f'{a}-{v}.aar')
        dest = os.path.join(AARS, f'{g}_{a}')
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        jar = os.path.join(artifact_dir(repo, g, a, v), f'{a}-{v}.jar')
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                with open(jar, 'wb') as f:
                    f.write(z.read('classes.jar'))
            else:
                with zipfile.ZipFile(jar, 'w') as empty:
                    empty.writestr('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\n')
            for n in names:
                if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, dest)
        open(os.path.join(dest, f'version-{v}'), 'w').close()


# ---------------------------------------------------------------- resources

def rewrite_res(src, dest):
    """Copies a library's res/ with the rewrites that aapt v1 needs."""
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for _ in range(5):
        macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            if folder.startswith('values'):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>', fix_styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(text)


def fix_styleable(m):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(0), flags=re.S):
        a = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
            if a.group(1).startswith('android:'):
                part = re.sub(r'\s*format="[^"]*"', '', part)
        out.append(part)
    return ''.join(out)


def ordered_aars():
    """Libraries with resources, each before the libraries it depends on."""
    nodes, edges = read_tree()
    children = {}
    for p, c in edges:
        children.setdefault(p, []).append(c)
    order, seen = [], set()

    def visit(n):
        if n in seen:
            return
        seen.add(n)
        for c in children.get(n, []):
            visit(c)
        order.append(n)
    for n in nodes:
        visit(n)
    order.reverse()
    return [d for d in (os.path.join(AARS, f'{g}_{a}') for g, a, v in order) if os.path.isdir(os.path.join(d, 'res'))]


def parse_r(path):
    """{(type, name): value} of an aapt R.java; int[] values kept as lists."""
    r, kind = {}, None
    text = open(path).read()
    for m in re.finditer(r'public static final class (\w+)|public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', text):
        if m.group(1):
            kind = m.group(1)
        elif m.group(2):
            r[(kind, m.group(3))] = [int(x, 16) if x.strip().startswith('0x') else int(x) for x in m.group(4).strip('{}').split(',') if x.strip()]
        else:
            r[(kind, m.group(3))] = int(m.group(4), 0)
    return r


def library_r(lib, app_r, out_dir):
    manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    rtxt = os.path.join(lib, 'R.txt')
    if package in COMMITTED_R or not os.path.exists(rtxt) or os.path.exists(path) and os.path.getsize(path) > os.path.getsize(rtxt):
        return package
    types, styleables = {}, {}
    for line in open(os.path.join(lib, 'R.txt')):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        jtype, rtype, name, value = parts
        if rtype == 'styleable':
            if jtype == 'int[]':
                styleables.setdefault(name, {'ids': [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', value)], 'attrs': {}})
            continue
        types.setdefault(rtype, []).append((name, app_r.get((rtype, name), 0)))
    for line in open(os.path.join(lib, 'R.txt')):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int' and parts[1] == 'styleable':
            for s in sorted(styleables, key=len, reverse=True):
                if parts[2].startswith(s + '_'):
                    styleables[s]['attrs'][parts[2][len(s) + 1:]] = int(parts[3])
                    break
    lines = [f'package {package};', '', 'public final class R {']
    for rtype, entries in sorted(types.items()):
        lines.append(f'  public static final class {rtype} {{')
        lines += [f'    public static final int {n} = 0x{v:08x};' for n, v in entries]
        lines.append('  }')
    lines.append('  public static final class styleable {')
    for s, info in sorted(styleables.items()):
        pairs = []
        for attr, index in info['attrs'].items():
            if attr.startswith('android_'):
                ident = info['ids'][index] if index < len(info['ids']) else 0
            else:
                ident = app_r.get(('attr', attr), 0)
            pairs.append((ident, attr))
        pairs.sort()
        lines.append(f'    public static final int[] {s} = {{ {", ".join(f"0x{i:08x}" for i, _ in pairs)} }};')
        lines += [f'    public static final int {s}_{attr} = {i};' for i, (_, attr) in enumerate(pairs)]
    lines += ['  }', '}', '']
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines))
    return package


def resources():
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    libs = ordered_aars()
    res_dirs = []
    for lib in libs:
        dest = os.path.join(lib, 'res-aapt1')
        if not os.path.isdir(dest):
            rewrite_res(os.path.join(lib, 'res'), dest)
        res_dirs += ['-S', dest]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')] + res_dirs + [
           '-J', r_dir, '-F', os.path.join(TARGET, 'app.ap_')]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stdout.write(p.stdout + p.stderr)
        sys.exit('aapt failed')
    app_r = parse_r(os.path.join(r_dir, 'com', 'evbeno', 'pagem', 'R.java'))
    for lib in libs:
        library_r(lib, app_r, r_dir)
    props = os.path.join(TARGET, 'generated-test-resources', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    open(props, 'w').write(
        f'android_resource_apk={os.path.join(TARGET, "app.ap_")}\n'
        f'android_merged_manifest={os.path.join(ROOT, "src/main/AndroidManifest.xml")}\n'
        'android_custom_package=com.evbeno.pagem\n')


if __name__ == '__main__':
    {'deps': deps, 'resources': resources}[sys.argv[1]]()
