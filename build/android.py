#!/usr/bin/env python3
"""Plays the Android build's resource part for Maven (run from the pom at generate-sources).

Unzips each AAR that maven-dependency-plugin copied to target/aars/<scope>/ and puts its classes on Maven's
class paths (target/classes, or target/test-classes for test scope), links the libraries' and the app's
resources with Debian's aapt2 into target/res.apk with the app's R.java, writes an R.java for each library
package from that library's R.txt with the final ids, and tells Robolectric where the linked resources are.
"""
import glob, os, re, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.welmetor.gbapk.progbversion.latestgb'
R_DIR = os.path.join(T, 'generated-sources', 'r')


def run(*cmd):
    subprocess.run(cmd, check=True)


def read_symbols(path):
    """{(type, name): (java type, value)} from an aapt2 R.txt."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def unpack_aars():
    """Unzips the AARs once; returns (name, dir) of those with resources, in a stable order."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*', '*.aar'))):
        scope = os.path.basename(os.path.dirname(aar))
        name = scope + '-' + os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
            classes = os.path.join(T, 'test-classes' if scope == 'test' else 'classes')
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            libs.append((name, out))
    return libs


def library_r(libs, symbols):
    """Writes one R.java per library package, holding that library's symbols with the app's final ids."""
    wanted = {}
    for _, out in libs:
        manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package != PACKAGE and os.path.isfile(os.path.join(out, 'R.txt')):
            wanted.setdefault(package, set()).update(read_symbols(os.path.join(out, 'R.txt')))
    for package, keys in wanted.items():
        classes = {}
        for key in sorted(keys):
            if key in symbols:
                java_type, value = symbols[key]
                classes.setdefault(key[0], []).append(
                    '        public static final %s %s = %s;' % (java_type, key[1], value))
        body = ''.join('    public static final class %s {\n%s\n    }\n' % (kind, '\n'.join(rows))
                       for kind, rows in sorted(classes.items()))
        folder = os.path.join(R_DIR, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    aapt = os.path.join(T, 'aapt')
    os.makedirs(aapt, exist_ok=True)
    libs = unpack_aars()
    overlays = []
    for name, out in libs:
        flat = os.path.join(aapt, name + '.zip')
        if not os.path.isfile(flat):
            run('aapt2', 'compile', '--dir', os.path.join(out, 'res'), '-o', flat)
        overlays += ['-R', flat]
    app = os.path.join(aapt, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(ROOT, 'src', 'main', 'res'), '-o', app)
    os.makedirs(R_DIR, exist_ok=True)
    symbols_txt = os.path.join(aapt, 'R.txt')
    run('aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
        '--auto-add-overlay', *overlays, '-R', app, '-A', os.path.join(ROOT, 'src', 'main', 'assets'),
        '--java', R_DIR, '--output-text-symbols', symbols_txt, '-o', os.path.join(T, 'res.apk'))
    library_r(libs, read_symbols(symbols_txt))
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
                                                 os.path.join(T, 'res.apk'),
                                                 os.path.join(ROOT, 'src', 'main', 'assets'), PACKAGE))


if __name__ == '__main__':
    main()
