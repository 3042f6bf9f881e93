#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res for aapt), rewrites library res so Debian's aapt 10 takes it,
# pins the ids of the checked-in R classes (public.xml), runs aapt and writes Robolectric's test_config.properties.
set -euo pipefail
T=$1; ROOT=$(cd "$2" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/res-pp" "$T/generated-sources/r"; mkdir -p "$T/aars" "$T/res-pp" "$T/classes" "$T/generated-sources/r"
pkgs=(); resdirs=()
for aar in "$T"/aar-files/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aars/$n"
  unzip -qqo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
    cp -r "$d/res" "$T/res-pp/$n"; resdirs+=("$T/res-pp/$n")
    find "$T/res-pp/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  fi
done
# ARouter's runtime names the support library's Fragment and ActivityCompat; the Gradle build jetifies them to AndroidX.
perl -0777 -pi -e 's/\x00\x1fandroid\/support\/v4\/app\/Fragment/\x00\x1eandroidx\/fragment\/app\/Fragment/g; s/\x00\x25android\/support\/v4\/app\/ActivityCompat/\x00\x20androidx\/core\/app\/ActivityCompat/g' "$T/classes/com/alibaba/android/arouter/launcher/_ARouter.class"
mkdir -p "$T/res-pp/app"
[ -d "$ROOT/src/main/res" ] && cp -r "$ROOT/src/main/res/." "$T/res-pp/app/"
mkdir -p "$T/res-pp/app/values"
# V1-V4 on values, X1/X2 on the other XML (see shared notes on aapt 10)
find "$T/res-pp" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
  s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
  s/<dimen name="([^"]*)">([-0-9.]+%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;'
find "$T/res-pp" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -0pi -e 's/="\@id\//="\@+id\//g; s/\s+android:lStar="[^"]*"//g;'
# public.xml: the ids of the checked-in R classes, for each resource that is defined
python3 - "$T/res-pp" "$ROOT/src/main/java/com/tallatra/skycastle/R.java" "$ROOT/src/main/java/com/dallafen/socialize/R.java" <<'PY'
import os, re, sys
root = sys.argv[1]; defined = set(); orig = {}
for d, _, fs in os.walk(root):
    kind = os.path.basename(d).split('-')[0]
    for f in fs:
        p = os.path.join(d, f)
        if kind != 'values':
            defined.add((kind, f.split('.')[0]))
        if f.endswith('.xml'):
            s = open(p, encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'@\+id/([\w.]+)', s): defined.add(('id', m.group(1)))
            if kind == 'values':
                for m in re.finditer(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|item|declare-styleable)\b([^>]*)>', s):
                    name = re.search(r'\bname="([^"]+)"', m.group(2)); t = re.search(r'\btype="([^"]+)"', m.group(2))
                    if name:
                        k = t.group(1) if m.group(1) == 'item' and t else m.group(1)
                        defined.add((k, name.group(1).replace('.', '_'))); orig[(k, name.group(1).replace('.', '_'))] = name.group(1)
out = []; seen = set()
for rj in sys.argv[2:]:
    kind = None
    for line in open(rj, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: kind = m.group(1); continue
        m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind not in ('styleable', 'navigation') and (kind, m.group(1)) in defined and (kind, m.group(1)) not in seen:
            seen.add((kind, m.group(1)))
            name = orig.get((kind, m.group(1)), m.group(1))
            out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2), 0)))
            if kind == 'id': out.append('  <item type="id" name="%s"/>' % name)
open(os.path.join(root, 'app', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(out) + '\n</resources>\n')
PY
man="$ROOT/src/main/AndroidManifest.xml"
[ -f "$man" ] || { man="$T/AndroidManifest.xml"; echo "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.tallatra.skycastle\"/>" > "$man"; }
args=(package -f -m --auto-add-overlay --no-version-vectors -M "$man" -I "$FW" -S "$T/res-pp/app")
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
[ -d "$ROOT/src/main/assets" ] && args+=(-A "$ROOT/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com\.tallatra\.skycastle$' | paste -sd: -)
aapt "${args[@]}" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
# the app's R (and socialize's) are checked in: they are the copies that are built
rm -f "$T/generated-sources/r/com/tallatra/skycastle/R.java" "$T/generated-sources/r/com/dallafen/socialize/R.java"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$man
android_resource_apk=$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.tallatra.skycastle
CFG
