#!/usr/bin/env python3
"""Works out which source files compile now and writes the rest to the excludes list in pom.xml.

Run after `mvn -q generate-sources` (R, the AAR classes and the class path list). It compiles
every file of src/main/java with javac, drops the files that have errors, and repeats until the
rest compiles; the dropped files become the <excludes> of maven-compiler-plugin. It also lists in
src/main/AndroidManifest.xml each activity that compiles, between the markers there.
Usage: python3 build/excludes.py            rewrites the excludes and the manifest's activities
       python3 build/excludes.py --check P..  writes nothing; prints the errors of the files whose
                                              path holds one of P (and of stubs/)
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
EXTRA = [os.path.join(ROOT, d) for d in ("stubs/src", "target/generated-sources/r")]


def sources(d):
    out = []
    for dp, _, fs in os.walk(d):
        out += [os.path.join(dp, f) for f in fs if f.endswith(".java")]
    return sorted(out)


def javac(files, out):
    cp = open(os.path.join(ROOT, "target/lists/classpath.txt")).read().strip()
    cp = os.path.join(ROOT, "target/aar-classes") + os.pathsep + cp
    argfile = os.path.join(out, "files.txt")
    with open(argfile, "w") as f:
        f.write("\n".join(files))
    r = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-source", "11", "-target", "11",
                        "-Xmaxerrs", "1000000", "-d", os.path.join(out, "classes"), "-cp", cp, "@" + argfile],
                       capture_output=True, text=True)
    return r.stdout + r.stderr


def errors(log):
    bad = {}
    lines = log.splitlines()
    for n, line in enumerate(lines):
        m = re.match(r"^(/[^\s:]+\.java):(\d+): error: (.*)$", line)
        if not m:
            continue
        msg = m.group(3)
        for extra in lines[n + 1:n + 5]:
            if extra.strip().startswith("symbol:"):
                msg += " (" + extra.strip().split(":", 1)[1].strip() + ")"
                break
        bad.setdefault(m.group(1), []).append(m.group(2) + ": " + msg)
    return bad


def imports_closure(files, dropped):
    """Also drops the files that import a dropped class by its full name (they would fail next round)."""
    fqn = {}
    for f in files:
        fqn[os.path.relpath(f, SRC)[:-5].replace("/", ".")] = f
    gone = {os.path.relpath(f, SRC)[:-5].replace("/", ".") for f in dropped}
    imports = {}
    for f in files:
        with open(f, encoding="utf-8", errors="replace") as fh:
            imports[f] = set(re.findall(r"^import\s+(?:static\s+)?([\w.]+?)(?:\.[a-z_]\w*|\.\*)?;", fh.read(), re.M))
    more = {}
    changed = True
    while changed:
        changed = False
        for f in files:
            if f in more:
                continue
            hit = [i for i in imports[f] if i in gone]
            if hit:
                more[f] = hit[0]
                gone.add(os.path.relpath(f, SRC)[:-5].replace("/", "."))
                changed = True
    return more


def main():
    extra = [f for d in EXTRA for f in sources(d)]
    files = sources(SRC)
    check = sys.argv[2:] if len(sys.argv) > 1 and sys.argv[1] == "--check" else None
    out = tempfile.mkdtemp()
    dropped = {}
    while True:
        bad = errors(javac(files + extra, out))
        if not bad:
            break
        outside = [f for f in bad if f not in set(files)]
        if outside:
            for f in outside:
                print("error outside src/main/java:", f, *bad[f][:30], sep="\n  ")
            sys.exit(1)
        dropped.update(bad)
        files = [f for f in files if f not in bad]
        for f, i in imports_closure(files, list(dropped)).items():
            dropped[f] = ["imports " + i + ", which is left out"]
        files = [f for f in files if f not in dropped]
        print(f"{len(files)} files compile so far, {len(dropped)} dropped", flush=True)
    if check is not None:
        for f, errs in sorted(dropped.items()):
            if any(p in f for p in check):
                print(f, *errs[:20], sep="\n  ")
        print(f"{len(files)} of {len(files) + len(dropped)} files compile; {len(dropped)} would be excluded")
        return
    rel = sorted(os.path.relpath(f, SRC) for f in dropped)
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    block = "".join(f"            <exclude>{r}</exclude>\n" for r in rel)
    text = re.sub(r"(<excludes>\n)(.*?)(\s*</excludes>)", lambda m: m.group(1) + block.rstrip("\n") + m.group(3),
                  text, flags=re.S)
    open(pom, "w").write(text)
    activities(out)
    readme(dropped)
    print(f"{len(files)} of {len(files) + len(dropped)} files compile; {len(dropped)} excluded")


def readme(dropped):
    """Names each file left out in README.md, with the first reason javac gave, between the markers."""
    path = os.path.join(ROOT, "README.md")
    text = open(path).read()
    start, end = "<!-- left out: build/excludes.py -->", "<!-- end of left out -->"
    if start not in text:
        return
    rows = []
    for f, errs in sorted(dropped.items()):
        why = re.sub(r"^\d+: ", "", errs[0]).replace("|", "/")
        rows.append(f"| {os.path.relpath(f, SRC)} | {why} |")
    body = "| file | why (the first error) |\n|---|---|\n" + "\n".join(rows) + "\n"
    text = re.sub(re.escape(start) + r".*?" + re.escape(end), lambda m: start + "\n" + body + end, text, flags=re.S)
    open(path, "w").write(text)


def activities(out):
    """Lists every concrete activity class that compiled in the manifest, between the markers."""
    classes = os.path.join(out, "classes")
    names = []
    for dp, _, fs in os.walk(os.path.join(classes, "cn/selritor/note")):
        for f in fs:
            if f.endswith(".class") and "$" not in f:
                names.append(os.path.relpath(os.path.join(dp, f), classes)[:-6].replace("/", "."))
    if not names:
        return
    r = subprocess.run(["javap", "-cp", classes + os.pathsep + os.path.join(ROOT, "target/aar-classes") + os.pathsep +
                        open(os.path.join(ROOT, "target/lists/classpath.txt")).read().strip(), *names],
                       capture_output=True, text=True)
    supers = {}
    for m in re.finditer(r"^(?:public |protected )?(abstract )?(?:final )?class ([\w.$]+)(?:<.*?>)? extends ([\w.$]+)",
                         r.stdout, re.M):
        supers[m.group(2)] = (m.group(3), bool(m.group(1)))

    def is_activity(c):
        seen = 0
        while c in supers and seen < 20:
            c, seen = supers[c][0], seen + 1
        return c in ("androidx.appcompat.app.AppCompatActivity", "android.app.Activity",
                     "androidx.fragment.app.FragmentActivity", "androidx.activity.ComponentActivity")

    acts = sorted(c for c, (s, abstract) in supers.items() if not abstract and is_activity(c))
    man = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    text = open(man).read()
    start, end = "<!-- activities in the build: build/excludes.py -->", "<!-- end of activities -->"
    if start not in text:
        return
    fixed = {m.group(1) for m in re.finditer(r'<activity android:name="([\w.]+)"[^/]*?>', text.split(start)[0])}
    body = "".join(f'        <activity android:name="{a}" />\n' for a in acts if a not in fixed)
    text = re.sub(re.escape(start) + r".*?" + re.escape(end), start + "\n" + body + "        " + end, text, flags=re.S)
    open(man, "w").write(text)


if __name__ == "__main__":
    main()
