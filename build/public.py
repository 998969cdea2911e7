#!/usr/bin/env python3
"""Writes the public.xml (and the ids.xml it needs) that keeps the ids of the first commit's R classes.

The ids of com.ixvarix.singai.R and androidx.recyclerview.R stand in those compiled classes; aapt
10 gives a resource the id that a <public> entry names. An entry is written for each resource that
the app's res/ (or, for androidx.recyclerview.R, the library) defines: aapt refuses a public entry
for a resource that nothing defines. aapt 10 also insists that attr is the package's first type (id
1), where the first commit has anim: attr takes type 1 and anim type 2, and the two R classes carry
those ids.
Usage: public.py RES_DIR OUT_XML R_JAVA...
"""
import glob, os, re, sys

FILE_TYPES = {"anim", "drawable", "font", "layout", "menu", "mipmap", "navigation", "raw", "xml"}


def defined(res):
    names = {}
    for path in glob.glob(os.path.join(res, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        if folder in FILE_TYPES:
            name = os.path.basename(path).split(".")[0]
            names[(folder, name)] = name
        with open(path, encoding="utf-8", errors="replace") as f:
            text = f.read()
        for name in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text):
            names[("id", name)] = name
        if folder == "values":
            for tag, attrs in re.findall(r"<(string|color|dimen|style|item|attr)\b([^>]*)>", text):
                m = re.search(r'\bname="([^"]+)"', attrs)
                if m:
                    kind = re.search(r'\btype="([^"]+)"', attrs) if tag == "item" else None
                    names[(kind.group(1) if kind else tag, m.group(1).replace(".", "_"))] = m.group(1)
    return names


def main(res, out, *r_java):
    have = defined(res)
    entries = []
    for path in r_java:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        library = "package androidx.recyclerview;" in text
        for kind, body in re.findall(r"class (\w+) \{(.*?)\n\s*private \1\(\)", text, re.S):
            if kind == "styleable":
                continue
            for name, value in re.findall(r"public static int (\w+) = (\d+);", body):
                if library or (kind, name) in have:
                    real = name if library else have[(kind, name)]
                    value = int(value)
                    assert (value >> 16) & 0xff == {"anim": 2, "attr": 1}.get(kind, (value >> 16) & 0xff), name
                    entries.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, real, value))
    # aapt 10 checks the public entries before the layouts add their ids: declare those ids here.
    ids = ['    <item type="id" name="%s" />' % name for kind, name in have if kind == "id"]
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(os.path.join(os.path.dirname(out), "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(sorted(ids)))
    with open(out, "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(entries))


if __name__ == "__main__":
    main(*sys.argv[1:])
