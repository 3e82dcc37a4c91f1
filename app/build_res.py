#!/usr/bin/env python3
"""Makes the R classes and the binary resources with Debian's aapt (Android 10's aapt 1).

Usage: build_res.py ROOT AAR_DIR TARGET FRAMEWORK_APK
The libraries' res/ (unpacked by libs/unpack_aars.py) are merged into one folder and cleaned
for aapt 1: resources and attributes that framework-res API 29 lacks are dropped, <macro>,
<public> and the like are dropped, bare <id> becomes <item type="id">, an attr keeps its first
definition, qualifiers above v29 are left out. The app's own src/main/res comes first and wins.
Out: TARGET/generated-sources/r (R.java of the app and of each library package),
TARGET/resources.ap_ and com/android/tools/test_config.properties for Robolectric."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

root, aar_dir, target, framework = sys.argv[1:5]
APP_RES = os.path.join(root, 'src/main/res')
MANIFEST = os.path.join(root, 'src/main/AndroidManifest.xml')
merged = os.path.join(target, 'merged-res')
r_dir = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.ap_')
ANDROID = '{http://schemas.android.com/apk/res/android}'
# packages whose R the code names but that no AAR here brings: their R comes from the app's resources
EXTRA = ['ai.garsato.ad', 'ai.garsato.dcadmanager', 'com.jwplayer.ima',
         # the support library 28 (old app W) reads its R under its own packages; its AARs' res/ are
         # left out (SKIP) but its names are androidx's, so these R classes come from the merged res
         'android.support.v7.appcompat', 'android.support.compat', 'android.support.coordinatorlayout',
         'android.support.mediacompat']

# android attributes newer than framework-res API 29 that library styleables read at run time
# (Robolectric runs SDK 35): their public ids, written into the styleables of R after aapt
NEWER_ANDROID_ATTRS = {'lStar': 0x01010647}
later = {}       # styleable -> newer android attrs it declares

# the support library 28 stands beside androidx, with the same attributes in other formats: left out
SKIP = re.compile(r'-28\.0\.0$|^multidex-')

public = set()
for line in subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout.splitlines():
    m = re.search(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000', line)
    if m:
        public.add((m.group(1), m.group(2)))


def fw_ok(name, kind='attr'):
    return not name.startswith('android:') or (kind, name[8:]) in public


REF = re.compile(r'[@?]\*?android:(?:(\w+)/)?([\w.]+)')


def refs_ok(text):
    for m in REF.finditer(text or ''):
        if (m.group(1) or 'attr', m.group(2)) not in public:
            return False
    return True


def qualifier_ok(dirname):
    m = re.search(r'-v(\d+)', dirname)
    return not m or int(m.group(1)) <= 29


def clean_xml_file(path):
    try:
        tree = ET.parse(path)
    except ET.ParseError:
        return
    changed = False
    for el in tree.iter():
        for k in list(el.attrib):
            v = el.attrib[k]
            ids.update(ID.findall(v))
            if '@macro/' in v:
                el.attrib[k] = expand(v)
                changed = True
            if k.startswith(ANDROID) and ('attr', k[len(ANDROID):]) not in public or not refs_ok(el.attrib[k]):
                del el.attrib[k]
                changed = True
    if changed:
        tree.write(path, encoding='utf-8', xml_declaration=True)


macros = {}     # <macro name> -> its text, written in where @macro/name stands
ids = set()      # every @id and @+id, declared once so that forward references resolve
MACRO = re.compile(r'@macro/([\w.]+)')
ID = re.compile(r'@\+?id/([\w.]+)')


def expand(text):
    for _ in range(5):
        if not text or '@macro/' not in text:
            break
        text = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


values = {}      # qualifier dir -> {(tag, name): element}, first one kept
attrs = {}       # attr name -> top-level definition
order = []


def add_values(qdir, path):
    try:
        tree = ET.parse(path)
    except ET.ParseError:
        return
    bucket = values.setdefault(qdir, {})
    for el in tree.getroot():
        tag = el.tag
        if not isinstance(tag, str) or tag in ('macro', 'public', 'public-group', 'java-symbol', 'eat-comment', 'overlayable', 'staging-public-group', 'skip', 'add-resource'):
            continue
        name = el.get('name')
        for sub in el.iter():
            if sub.text and '@macro/' in sub.text:
                sub.text = expand(sub.text)
        if tag == 'id':
            tag = 'item'
            el.tag, el.attrib = 'item', {'type': 'id', 'name': name}
        if tag == 'item' and el.get('type') == 'id':
            el.text = None
        if tag == 'attr':
            if name.startswith('android:') or name in attrs:
                continue
            attrs[name] = el
            continue
        if tag == 'declare-styleable':
            kids = []
            for a in list(el):
                an = a.get('name')
                if a.tag == 'attr' and an[8:] in NEWER_ANDROID_ATTRS and not fw_ok(an):
                    later.setdefault(name, set()).add(an[8:])
                if a.tag != 'attr' or not fw_ok(an):
                    continue
                if not an.startswith('android:') and an not in attrs and (a.get('format') or len(a)):
                    attrs[an] = ET.fromstring(ET.tostring(a))
                kids.append(ET.Element('attr', {'name': an}))
            el[:] = kids
        elif tag == 'style':
            if not refs_ok(el.get('parent')):
                el.set('parent', '')
            for it in list(el):
                if not fw_ok(it.get('name', '')) or not refs_ok(it.text):
                    el.remove(it)
        elif tag in ('array', 'string-array', 'integer-array'):
            if any(not refs_ok(it.text) for it in el):
                continue
        elif not refs_ok(el.text) and tag != 'string':
            continue
        if tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag, el.attrib = 'item', {'name': name, 'type': 'dimen'}
        key = (el.get('type') or tag, name)
        if key not in bucket:
            bucket[key] = el


def collect_macros(res):
    for qdir in os.listdir(res):
        if qdir.startswith('values') and os.path.isdir(os.path.join(res, qdir)):
            for f in os.listdir(os.path.join(res, qdir)):
                try:
                    for el in ET.parse(os.path.join(res, qdir, f)).getroot():
                        if el.tag == 'macro':
                            macros.setdefault(el.get('name'), (el.text or '').strip())
                except ET.ParseError:
                    pass


def collect(res):
    for qdir in sorted(os.listdir(res)):
        src = os.path.join(res, qdir)
        if not os.path.isdir(src) or not qualifier_ok(qdir):
            continue
        for f in sorted(os.listdir(src)):
            p = os.path.join(src, f)
            if qdir.startswith('values'):
                if f.endswith('.xml'):
                    add_values(qdir, p)
                continue
            # aapt 1 has no navigation type: the graphs go in as xml, and R gets a navigation class below
            dest = os.path.join(merged, 'xml' if qdir == 'navigation' else qdir, f)
            if qdir == 'navigation':
                navigation.append(f[:-4])
            if not os.path.exists(dest):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(p, dest)
                if f.endswith('.xml'):
                    clean_xml_file(dest)


shutil.rmtree(merged, ignore_errors=True)
os.makedirs(merged)
navigation = []  # the app's navigation graphs, by name
packages = []
libs = sorted(d for d in os.listdir(aar_dir) if not SKIP.search(d))
# the support library 28 (W) comes last: it adds only the names the others lack (first wins)
libs += sorted(d for d in os.listdir(aar_dir) if d.endswith('-28.0.0'))
for lib in libs:
    if os.path.isdir(os.path.join(aar_dir, lib, 'res')):
        collect_macros(os.path.join(aar_dir, lib, 'res'))
if os.path.isdir(APP_RES):
    collect(APP_RES)
for lib in libs:
    d = os.path.join(aar_dir, lib)
    man = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(man):
        pkg = ET.parse(man).getroot().get('package')
        if pkg and pkg not in packages:
            packages.append(pkg)
    if os.path.isdir(os.path.join(d, 'res')):
        collect(os.path.join(d, 'res'))

for qdir, bucket in values.items():
    out = ET.Element('resources')
    if qdir == 'values':
        out.extend(attrs.values())
        for i in sorted(ids - {n for (t, n) in bucket if t == 'id'}):
            out.append(ET.Element('item', {'type': 'id', 'name': i}))
    out.extend(bucket.values())
    os.makedirs(os.path.join(merged, qdir), exist_ok=True)
    ET.ElementTree(out).write(os.path.join(merged, qdir, 'values.xml'), encoding='utf-8', xml_declaration=True)

shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
app_pkg = ET.parse(MANIFEST).getroot().get('package')
extra = [p for p in packages + EXTRA if p != app_pkg]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-S', merged,
       '-I', framework, '-J', r_dir, '-F', apk, '--extra-packages', ':'.join(extra)]
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    cmd += ['-A', os.path.join(root, 'src/main/assets')]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

if navigation:
    rj = os.path.join(r_dir, *app_pkg.split('.'), 'R.java')
    text = open(rj).read()
    xml_ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', text.split('public static final class xml {')[1].split('}')[0]))
    nav = ''.join(f'        public static final int {n}={xml_ids[n]};\n' for n in navigation)
    text = text.replace('public static final class xml {', 'public static final class navigation {\n' + nav + '    }\n    public static final class xml {', 1)
    open(rj, 'w').write(text)


def add_newer_attrs(path):
    text = open(path).read()
    for styleable, names in later.items():
        m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        fields = {int(v): f for f, v in re.findall(r'public static (?:final )?int (%s_\w+) = (\d+);' % styleable, text)}
        entries = [(i, fields.get(k)) for k, i in enumerate(ids)] + [(NEWER_ANDROID_ATTRS[n], f'{styleable}_android_{n}') for n in names]
        entries.sort()
        text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i, _ in entries) + '\n        ' + m.group(3) + text[m.end():]
        for k, (_, f) in enumerate(entries):
            if f is None:
                continue
            field = re.compile(r'(public static (?:final )?int %s = )\d+;' % f)
            if field.search(text):
                text = field.sub(lambda mm: mm.group(1) + str(k) + ';', text)
            else:
                final = 'final ' if 'public static final int[] ' + styleable in text else ''
                text = text.replace(m.group(1), f'public static {final}int {f} = {k};\n        ' + m.group(1), 1)
    open(path, 'w').write(text)


for dirpath, _, files in os.walk(r_dir):
    if 'R.java' in files:
        add_newer_attrs(os.path.join(dirpath, 'R.java'))

cfg = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(cfg), exist_ok=True)
with open(cfg, 'w') as f:
    f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
            f'android_merged_resources={merged}\nandroid_merged_assets={os.path.join(root, "src/main/assets")}\n'
            f'android_custom_package={app_pkg}\n')
