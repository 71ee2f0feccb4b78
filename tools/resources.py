#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt and writes the R classes (run by Maven at generate-sources).

Unpacks each AAR of target/aars (classes into target/classes, res for aapt), links src/main/res with them
into target/robo/resources.ap_, writes R for com.ds.app and the module packages (same ids), R2 for the
ButterKnife packages, and for each library an R with the symbols of its own R.txt.
"""
import glob, os, re, shutil, subprocess, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MODULES = ['com.norrenia.cms', 'com.norrenia.core', 'com.norrenia.home', 'com.norrenia.liveshop',
           'com.norrenia.lzcms.liveroom', 'com.norrenia.usercenter', 'com.norrenia.openimage']
R2 = ['com.norrenia.cms', 'com.norrenia.core']
GEN = 'target/generated-sources/r'


def unpack(aar):
    out = 'target/aar/' + os.path.basename(aar)[:-4]
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [out + '/classes.jar'] + glob.glob(out + '/libs/*.jar'):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall('target/classes', [n for n in z.namelist() if not n.startswith('META-INF/')])
        fix(out + '/res')
    return out


def fix(res):
    """What aapt v1 cannot read in the library resources."""
    for path in glob.glob(res + '/**/*.xml', recursive=True):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', new)
        if '/layout' in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def package_of(lib):
    manifest = open(lib + '/AndroidManifest.xml', encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def write_r(package, symbols, values):
    types = {}
    for kind, typ, sym in symbols:
        types.setdefault(typ, []).append((kind, sym))
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for kind, sym in types[typ]:
            if (typ, sym) in values:
                lines.append('    public static final %s %s = %s;' % (kind, sym, values[(typ, sym)]))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def read_symbols(path):
    out = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return out


def main():
    libs = [unpack(aar) for aar in sorted(glob.glob('target/aars/*.aar'))]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs('target/robo', exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res']
    for lib in libs:
        if os.path.isdir(lib + '/res'):
            cmd += ['-S', lib + '/res']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', GEN, '--extra-packages', ':'.join(MODULES),
            '--output-text-symbols', 'target/robo', '-F', 'target/robo/resources.ap_']
    subprocess.run(cmd, check=True)
    values = {(typ, sym): value for kind, typ, sym, value in read_symbols('target/robo/R.txt')}
    for package in R2:
        folder = os.path.join(GEN, *package.split('.'))
        text = open(folder + '/R.java', encoding='utf-8').read()
        open(folder + '/R2.java', 'w', encoding='utf-8').write(text.replace('class R {', 'class R2 {', 1))
    packages = {}
    for lib in libs:
        if os.path.exists(lib + '/R.txt'):
            symbols = packages.setdefault(package_of(lib), {})
            for kind, typ, sym, value in read_symbols(lib + '/R.txt'):
                symbols[(typ, sym)] = kind
    for package, symbols in packages.items():
        if symbols and package not in MODULES + ['com.ds.app']:
            write_r(package, [(k, t, s) for (t, s), k in symbols.items()], values)


if __name__ == '__main__':
    main()
