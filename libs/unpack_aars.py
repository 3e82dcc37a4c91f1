#!/usr/bin/env python3
"""Unpacks each AAR: its classes.jar and libs/*.jar into the classes folder, the rest (res/, R.txt,
AndroidManifest.xml) into one folder an AAR for the app's resource build.
Usage: unpack_aars.py AARS_DIR EXPLODED_DIR CLASSES_DIR"""
import io, os, sys, zipfile

aars, exploded, classes = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    dest = os.path.join(exploded, name[:-4])
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(aars, name)):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for entry in aar.namelist():
            if entry.endswith('.jar') and (entry == 'classes.jar' or entry.startswith('libs/')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for e in jar.namelist():
                        if not e.endswith('/') and (not e.startswith('META-INF/') or e.endswith('.kotlin_module')):
                            jar.extract(e, classes)
            elif not entry.endswith('/'):
                aar.extract(entry, dest)
    os.makedirs(dest, exist_ok=True)
    open(stamp, 'w').close()
