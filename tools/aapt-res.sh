#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied (classes into target/classes, or
# target/test-classes for test AARs), then runs Debian's aapt once over the app's and every
# AAR's res: it writes R for each package the code imports R from, and the resources apk
# that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r
unpack() { # aar dir, classes dir
  local aar=$1 out=$2 name; name=$(basename "$aar" .aar)
  local d=$T/aar-x/$name
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; fi
}
res=(); pkgs=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  d=$T/aar-x/$(basename "$aar" .aar)
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
for aar in $T/test-aars/*.aar; do [ -e "$aar" ] && unpack "$aar" $T/test-classes; done
extra=$(IFS=:; echo "${pkgs[*]}"):com.player.app:com.variant.app:com.aiapp.main:com.mobile.app:com.ralrenia.cache:com.just.agentweb:androidx.media3.cast
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
