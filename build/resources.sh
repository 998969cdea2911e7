#!/usr/bin/env bash
# The build's resource step, run by pom.xml after the AARs are copied into target/aar/.
# - Each AAR's classes go into target/classes, where the compilers and the tests find them.
# - Debian's aapt 10 links src/main/res with every library's res/ into target/app.apk (the APK that
#   Robolectric loads) and writes the libraries' R classes. The first commit's com.ixvarix.singai.R
#   and androidx.recyclerview.R stay the compiled ones; res/values/public.xml keeps their ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aar
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$GEN" "$T/test-classes/com/android/tools"
for f in "$A"/*.aar; do
    d=${f%.aar}
    [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

for d in "$A"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# aapt 10 knows the framework of API 29 and not the <id> tag: keep the styleables' android:lStar
# (their R fields are read by androidx.core) as a local attribute of that name, drop its other uses,
# write <id> as an
# item, let library layouts name an id before the layout that adds it, and drop the attributes that
# constraintlayout declares twice (or with a format) in one styleable.
find "$A" -path '*/res/values*/*.xml' -exec sed -i -e 's|<attr name="android:lStar"/>|<attr name="android_lStar"/>|' -e '/android:lStar/d' \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
find "$A" -path '*/res/layout*/*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
for f in "$A"/constraintlayout/res/values/values.xml; do
    [ -f "$f" ] && awk '/<declare-styleable/ {delete seen} match($0, /name="android:[A-Za-z]*"/) && /<attr / {if (seen[substr($0, RSTART, RLENGTH)]++) next} {sub(/<attr format="[a-z|]*" name="android:/, "<attr name=\"android:"); print}' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done

python3 build/public.py src/main/res "$T/res-public/values/public.xml" \
    src/main/java/com/ixvarix/singai/R.java src/main/java/androidx/recyclerview/R.java
printf '<resources>\n    <attr name="android_lStar" format="float" />\n</resources>\n' > "$T/res-public/values/attrs.xml"
res=(-S src/main/res -S "$T/res-public")
pkgs=()
for d in "$A"/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != androidx.recyclerview ]; then pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$T/app.apk"
rm -f "$GEN/com/ixvarix/singai/R.java" "$GEN/androidx/recyclerview/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixvarix.singai
PROPS
