#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources): puts the unpacked AAR dependencies on the class path and
# builds R and the resource apk with Debian's aapt (v1), which Robolectric loads through test_config.properties.
#   $1 = target dir, $2 = project base dir
set -euo pipefail
T=$1; B=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
resargs=(); pkgs=()
unpack() { # aar, class dir
  local aar=$1 out=$2 d
  d=$T/aar/x/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qq -o "$d/classes.jar" -d "$out" >/dev/null; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$out" >/dev/null; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 and framework-res (API 29) read no newer resource forms: rewrite them.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    for n in $(grep -rhoE '<item name="[^"]*" type="fraction">[0-9.]+%' "$d/res" | sed -E 's/<item name="([^"]*)".*/\1/'); do
      grep -rlE "@dimen/$n\b" "$d/res" | xargs -r sed -i -E "s#@dimen/$n\b#@fraction/$n#g"
    done
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $(find "$T/aar/runtime" -name '*.aar' 2>/dev/null | sort); do unpack "$aar" "$T/classes"; done
for aar in $(find "$T/aar/test" -name '*.aar' 2>/dev/null | sort); do unpack "$aar" "$T/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$B/src/main/res" "${resargs[@]}" -J "$T/generated-sources/r" -F "$T/app-resources.ap_" \
  ${extra:+--extra-packages "$extra"}
# comments make the generated R.java several times larger and slow javac down
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#[ \t]*//[^\n]*##g; s#\n\s*\n#\n#g' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app-resources.ap_
android_custom_package=com.belmelin.reseller
PROPS
