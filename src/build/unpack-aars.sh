#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (Maven puts no AAR on a class path):
# res/ and AndroidManifest.xml stay in target/aars/<group.artifact>/ for aapt, classes.jar (and libs/*.jar)
# are extracted into target/classes (main) or target/test-aar-classes (test).
set -euo pipefail
T="$1"
# Main is compiled from nothing each build (stale Dagger/Kotlin outputs otherwise linger).
rm -rf "$T/classes" "$T/maven-status/maven-compiler-plugin/compile" "$T/aars" "$T/test-aar-classes"
mkdir -p "$T/classes" "$T/aars" "$T/test-aar-classes"
unpack() { # $1 aar dir, $2 classes dir
  for a in "$T"/aar-files/"$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aars/$(basename "$a" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
  done
}
unpack main "$T/classes"
unpack test "$T/test-aar-classes"
rm -rf "$T/classes/META-INF"
