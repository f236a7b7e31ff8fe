#!/usr/bin/env bash
# Unpacks each fetched AAR: its classes.jar (and libs/*.jar) into this module's classes, its res/ and
# manifest into target/res/<name>/ for aapt (build/app/aapt.sh).
set -euo pipefail
target="$1"
mkdir -p "$target/classes" "$target/res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/res/$name"
  [ -f "$out/.done" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" 2>/dev/null || true
  done
  rm -f "$out"/classes.jar
  touch "$out/.done"
done
