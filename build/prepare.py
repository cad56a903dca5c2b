#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

- Unpacks each AAR: its classes (and libs/*.jar) into target/classes (test AARs into target/test-classes), its res,
  assets and R.txt into target/aar/<name>/.
- Compiles src/main/res and every AAR's res with Debian's aapt (v1) into target/resources.ap_, after translating a
  staged copy of the AAR resources into what aapt v1 reads; res/navigation graphs are staged as res/xml.
- Writes R classes: one for the app package and each module package the code imports R from (all symbols), and one
  for each library package with just the symbols of that library's R.txt. The first commit's two R classes are kept
  as they are: their ids become public.xml entries so that aapt gives them those values.
- Lays target/src: links to the sources that the build compiles (src/main/java less the files the README lists as
  out of the build, stubs/android) and the generated R classes.
- Writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "ir.pririvik"
MODULES = ["ir.pririvik.presentation", "ir.pririvik.auth.presentation", "ir.pririvik.profile.presentation",
           "ir.pririvik.framework.ui", "ir.pririvik.learn.presentation", "ir.pririvik.learniaad.presentation",
           "ir.pririvik.framework.storage", "ir.pririvik.navigation", "ir.pririvik.learn.domain",
           "ir.pririvik.profile.domain"]
KEPT_R = {"ir/pririvik/framework/common/R.java": "ir.pririvik.framework.common",
          "com/google/android/exoplayer2/core/R.java": "com.google.android.exoplayer2.core"}
SOURCES = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs/android")]


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(" ".join(cmd[:2]) + " failed:\n" + r.stdout + r.stderr)
    return r.stdout


def stamp(path, key):
    """True when path holds key already; else writes it and returns False."""
    if os.path.exists(path) and open(path).read() == key:
        return True
    os.makedirs(os.path.dirname(path), exist_ok=True)
    return False


def unpack_aars():
    main = sorted(glob.glob(f"{T}/aars/main/*.aar"))
    test = [a for a in sorted(glob.glob(f"{T}/aars/all/*.aar")) if os.path.basename(a) not in {os.path.basename(m) for m in main}]
    key = "\n".join(main + test)
    if stamp(f"{T}/aar/.stamp", key) and all(os.path.isdir(f"{T}/{d}/androidx") for d in ("classes", "test-classes")):
        return main
    for aar, out in [(a, f"{T}/classes") for a in main] + [(a, f"{T}/test-classes") for a in test]:
        name = os.path.basename(aar)[:-4]
        dest = f"{T}/aar/{name}"
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest, [n for n in z.namelist() if n.startswith(("res/", "assets/")) or n in ("R.txt", "AndroidManifest.xml")])
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with z.open(n) as j, zipfile.ZipFile(j) as jar:
                        jar.extractall(out, [e for e in jar.namelist() if not e.startswith("META-INF/") or e.endswith(".kotlin_module")])
    open(f"{T}/aar/.stamp", "w").write(key)
    return main


def aar_package(dest):
    m = re.search(r'package="([^"]+)"', open(f"{dest}/AndroidManifest.xml").read())
    return m.group(1)


# aapt v1 can't read some newer resource syntax; these rewrite a staged copy of each library's res.
def translate_values(text):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)

    def styleable(m):
        body = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?', r'<attr name="\1"', m.group(0))
        seen, out = set(), []
        for line in body.split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


MACROS = {}


def inline_macros(text):
    while "@macro/" in text:
        text = re.sub(r"@macro/(\w+)", lambda m: MACROS[m.group(1)], text)
    return text


def stage_res(src, dest, library):
    shutil.rmtree(dest, ignore_errors=True)
    for d in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        kind = d.split("-")[0]
        out = d.replace("navigation", "xml", 1) if kind == "navigation" else d
        os.makedirs(f"{dest}/{out}", exist_ok=True)
        for f in os.listdir(f"{src}/{d}"):
            p = f"{src}/{d}/{f}"
            if not f.endswith(".xml"):
                shutil.copy(p, f"{dest}/{out}/{f}")
                continue
            text = inline_macros(open(p, encoding="utf-8").read())
            if kind == "values":
                text = translate_values(text) if library else text
            else:
                if library:
                    text = re.sub(r'="@id/', '="@+id/', text)
                text = text.replace("@navigation/", "@xml/")
            open(f"{dest}/{out}/{f}", "w", encoding="utf-8").write(text)


def kept_ids(defined, staged):
    """The first commit's R classes: their ids as public.xml entries, for the resources that are defined."""
    styles = {}
    for p in glob.glob(f"{staged}/*/values*/*.xml"):
        for n in re.findall(r'<style name="([^"]+)"', open(p, encoding="utf-8").read()):
            styles[n.replace(".", "_")] = n
    entries = []
    for rel in KEPT_R:
        text = open(os.path.join(ROOT, "src/main/java", rel)).read()
        for kind, body in re.findall(r"static final class (\w+) \{(.*?)\n\s*\}", text, re.S):
            if kind in ("styleable", "anim", "animator", "attr"):  # aapt v1 makes attr the first type
                continue
            for name, value in re.findall(r"int (\w+) = (\d+);", body):
                if (kind, name) in defined:
                    if kind == "id":
                        entries.append(f'  <item type="id" name="{name}"/>')
                    entries.append(f'  <public type="{kind}" name="{styles.get(name, name)}" id="0x{int(value):08x}"/>')
    return "<resources>\n" + "\n".join(sorted(set(entries))) + "\n</resources>\n"


def framework_extra():
    """Debian's framework-res is API 29; AAR resources also use public framework resources of later APIs (android:lStar,
    system colours). A small "android" package holds just those, at their real ids read from android-all's android.R,
    as a second -I: the app links against their ids and Robolectric resolves them in its own framework."""
    out = f"{T}/android-extra.apk"
    if os.path.exists(out):
        return out
    jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar"))[0]
    known = set(re.findall(r"spec resource 0x\w+ android:(\w+/\w+):", sh("aapt", "dump", "resources", FRAMEWORK)))
    work = f"{T}/android-extra"
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(f"{work}/res/values")
    with zipfile.ZipFile(jar) as z:
        z.extractall(work, [n for n in z.namelist() if re.match(r"android/R\$\w+\.class$", n)])
    values = {"attr": '<attr name="{}" format="reference|string|integer|color|float|dimension|boolean|fraction"/>',
              "color": '<color name="{}">#ff808080</color>', "dimen": '<dimen name="{}">0dp</dimen>',
              "string": '<string name="{}"></string>', "style": '<style name="{}"/>', "id": '<item type="id" name="{}"/>',
              "integer": '<integer name="{}">0</integer>', "bool": '<bool name="{}">false</bool>'}
    defs, pubs = [], []
    for kind in values:
        text = sh("javap", "-constants", "-cp", work, f"android.R${kind}")
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", text):
            if f"{kind}/{name}" not in known:
                defs.append(values[kind].format(name.replace("_", ".") if kind == "style" and False else name))
                pubs.append(f'<public type="{kind}" name="{name}" id="0x{int(value) & 0xffffffff:08x}"/>')
    open(f"{work}/res/values/values.xml", "w").write("<resources>\n" + "\n".join(defs + pubs) + "\n</resources>\n")
    open(f"{work}/AndroidManifest.xml", "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    sh("aapt", "package", "-f", "-x", "-M", f"{work}/AndroidManifest.xml", "-S", f"{work}/res", "-F", out)
    return out


def read_rtxt(path):
    syms = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, syms, final, out):
    types = {}
    for (kind, name), (jtype, value) in syms.items():
        if final is not None:
            jtype, value = final.get((kind, name), (jtype, "{ }" if jtype == "int[]" else "0"))
        types.setdefault(kind, []).append((name, jtype, value))
    lines = [f"package {package};", "", "public final class R {"]
    for kind in sorted(types):
        lines.append(f"  public static final class {kind} {{")
        for name, jtype, value in sorted(types[kind]):
            lines.append(f"    public static final {jtype} {name} = {value};")
        lines.append("  }")
    if "xml" in types:  # NavInflater only calls getXml: graphs staged as res/xml keep their R.xml values
        lines.append("  public static final class navigation {")
        for name, jtype, value in sorted(types["xml"]):
            if os.path.exists(os.path.join(ROOT, "src/main/res/navigation", name + ".xml")):
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def resources(aars):
    staged = f"{T}/res"
    app_res = [os.path.join(ROOT, "src/main/res"), os.path.join(ROOT, "stubs/android/res")]
    inputs = sorted(p for d in app_res for p in glob.glob(d + "/**", recursive=True) if os.path.isfile(p))
    inputs.append(os.path.join(ROOT, "src/main/AndroidManifest.xml"))
    key = hashlib.sha1("\n".join(f"{p}:{os.path.getmtime(p)}" for p in inputs + aars).encode()).hexdigest()
    if stamp(f"{staged}/.stamp", key) and os.path.exists(f"{T}/resources.ap_"):
        return
    shutil.rmtree(staged, ignore_errors=True)
    dirs = []
    for i, d in enumerate(app_res):
        if os.path.isdir(d):
            stage_res(d, f"{staged}/app{i}", False)
            dirs.append(f"{staged}/app{i}")
    packages = {}
    for p in glob.glob(f"{T}/aar/*/res/values*/*.xml"):
        MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding="utf-8").read()))
    # dependents before their dependencies: the left-most -S wins; AndroidX bases last
    for aar in sorted(aars, key=lambda a: (os.path.basename(a).startswith(("core-1", "annotation", "appcompat-resources")), a)):
        name = os.path.basename(aar)[:-4]
        src = f"{T}/aar/{name}"
        packages[name] = aar_package(src)
        if os.path.isdir(f"{src}/res"):
            stage_res(f"{src}/res", f"{staged}/{name}", True)
            dirs.append(f"{staged}/{name}")
    assets = f"{T}/assets"
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(ROOT, "src/main/assets")] + [f"{T}/aar/{os.path.basename(a)[:-4]}/assets" for a in aars]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    gen = f"{T}/generated-sources/r"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(f"{T}/rtxt", exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-I", framework_extra(),
           "-A", assets, "-J", f"{T}/rtxt", "-F", f"{T}/resources.ap_", "--output-text-symbols", f"{T}/rtxt",
           "--min-sdk-version", "21", "--target-sdk-version", "34", "--custom-package", APP]
    for d in dirs:
        cmd += ["-S", d]
    sh(*cmd)
    os.makedirs(f"{staged}/app0/values", exist_ok=True)
    open(f"{staged}/app0/values/public.xml", "w").write(kept_ids(read_rtxt(f"{T}/rtxt/R.txt"), staged))
    sh(*cmd)
    final = read_rtxt(f"{T}/rtxt/R.txt")
    for package in [APP] + MODULES:
        write_r(package, final, None, gen)
    done = set([APP] + MODULES + list(KEPT_R.values()))
    for name, package in sorted(packages.items()):
        rtxt = f"{T}/aar/{name}/R.txt"
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        write_r(package, read_rtxt(rtxt), final, gen)
    open(f"{staged}/.stamp", "w").write(key)


def excluded():
    """The first-commit files the README lists as out of the build (lines '- `path`', globs allowed)."""
    pats = re.findall(r"^\s*- `(src/main/java/[^`]+)`", open(os.path.join(ROOT, "README.md")).read(), re.M)
    return [p.rstrip("/") + ("/**" if p.endswith("/") else "") for p in pats]


def link_sources():
    out = f"{T}/src"
    shutil.rmtree(out, ignore_errors=True)
    pats = excluded()
    for base in SOURCES + [f"{T}/generated-sources/r"]:
        for p in glob.glob(base + "/**/*.*", recursive=True):
            rel = os.path.relpath(p, base)
            if not p.endswith((".kt", ".java")):
                continue
            relroot = os.path.relpath(p, ROOT)
            if any(fnmatch.fnmatch(relroot, x) for x in pats):
                continue
            dest = os.path.join(out, rel)
            if os.path.exists(dest):
                sys.exit(f"{relroot}: a second copy of {rel}")
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(p, dest)


def test_config():
    d = f"{T}/test-classes/com/android/tools"
    os.makedirs(d, exist_ok=True)
    open(f"{d}/test_config.properties", "w").write(
        f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
        f"android_merged_assets={T}/assets\n"
        f"android_resource_apk={T}/resources.ap_\n"
        f"android_custom_package={APP}\n")


if __name__ == "__main__":
    aars = unpack_aars()
    resources(aars)
    link_sources()
    test_config()
