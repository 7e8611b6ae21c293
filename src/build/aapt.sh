#!/usr/bin/env bash
# Makes R.java for the app (com.rallemex.culturalcentre, and the same ids under the application id
# com.rallemex.culturalcentreofnanming) and for every AAR with resources, plus the resource apk Robolectric reads.
set -euo pipefail
B="$1"; T="$2"
FW=/usr/share/android-framework-res/framework-res.apk
args=(); pkgs=(com.rallemex.culturalcentreofnanming)
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/res-apk"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${args[@]}" -A "$B/src/main/assets" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/res-apk/resources.ap_"
