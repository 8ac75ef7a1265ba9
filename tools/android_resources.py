#!/usr/bin/env python3
"""Build step that Gradle's Android plugin does elsewhere: unpacks the AAR dependencies, puts their
classes on the class path, packages the app's and the libraries' resources with Debian's aapt, and
writes the R classes of the libraries and Robolectric's test_config.properties.

The app's own R.java stays the app's R: values/public.xml, made here from it, pins every resource
to the id that R.java gives it. Usage: android_resources.py <project dir> <class path file>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.cyrito.waterfallphotoframes'
SHARED = 'aapt.generated'  # every library R class extends the nested classes of this one

base, classpath_file = sys.argv[1], sys.argv[2]
target = os.path.join(base, 'target')
aar_dir, app_res = os.path.join(target, 'aars'), os.path.join(target, 'app-res')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')


def unpack(aar):
    out = os.path.join(aar_dir, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        values = os.path.join(out, 'res', 'values', 'values.xml')
        if os.path.isfile(values):  # aapt2 spellings that Debian's aapt does not read
            with open(values, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r'\1', text)
            with open(values, 'w', encoding='utf-8') as f:
                f.write(text)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in filter(os.path.isfile, jars):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    res = os.path.join(out, 'res')
    return package, res if os.path.isdir(res) and os.listdir(res) else None


def public_xml(libraries):
    """values/public.xml from R.java: one <public> per resource (anim stays unbacked: aapt gives
    type id 0x01 to attr), and an id item for each view id, the libraries' too, so that aapt knows
    them before it reads the layouts."""
    with open(os.path.join(base, 'src/main/java', *PACKAGE.split('.'), 'R.java'), encoding='utf-8') as f:
        text = f.read()
    lines, kind, ids = [], None, set()
    for res in filter(None, (r for _, r in libraries)):
        for folder, _, files in os.walk(res):
            for name in files:
                with open(os.path.join(folder, name), encoding='utf-8', errors='ignore') as f:
                    ids.update(re.findall(r'@\+id/(\w+)', f.read()))
    for line in text.splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (0x[0-9a-f]+);', line)
        if m and kind != 'anim':
            if kind == 'id':
                ids.discard(m.group(1))
                lines.append(f'    <item type="id" name="{m.group(1)}"/>')
            lines.append(f'    <public type="{kind}" name="{m.group(1)}" id="{m.group(2)}"/>')
    lines += [f'    <item type="id" name="{i}"/>' for i in sorted(ids)]
    with open(os.path.join(app_res, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def main():
    with open(classpath_file) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith('.aar')]
    libraries = [unpack(aar) for aar in aars]
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
    public_xml(libraries)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
               '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-S', app_res]
    for _, res in libraries:
        if res:
            command += ['-S', res]
    command += ['-A', os.path.join(base, 'src/main/assets'),
                '-F', os.path.join(target, 'resources.ap_'), '-J', gen]
    subprocess.run(command, check=True)

    # aapt wrote the app package's R with every resource: it becomes the shared base, and the app's
    # own R.java (pinned to the same ids) is the one the app compiles against.
    produced = os.path.join(gen, *PACKAGE.split('.'), 'R.java')
    with open(produced, encoding='utf-8') as f:
        text = f.read()
    os.remove(produced)
    text = text.replace(f'package {PACKAGE};', f'package {SHARED};')
    text = text.replace('public static final class', 'public static class')
    write(os.path.join(gen, *SHARED.split('.'), 'R.java'), text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for package in sorted({p for p, _ in libraries}):
        nested = ''.join(f'    public static final class {k} extends {SHARED}.R.{k} {{}}\n' for k in kinds)
        write(os.path.join(gen, *package.split('.'), 'R.java'),
              f'package {package};\n\npublic final class R {{\n{nested}}}\n')

    write(os.path.join(classes, 'com/android/tools/test_config.properties'),
          f'android_merged_manifest={os.path.join(base, "src/main/AndroidManifest.xml")}\n'
          f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
          f'android_custom_package={PACKAGE}\n')


main()
