#!/usr/bin/env bash
# Copies src/main/java into target/sources less the files that build/app/excluded-sources.txt names
# (one path a line, relative to src/main/java, or a folder ending in /; '#' starts a comment).
# README says why each stays out.
set -euo pipefail
root="$1"
rm -rf "$root/target/sources"; mkdir -p "$root/target/sources"
cp -a "$root/src/main/java/." "$root/target/sources/"
sed 's/\s*#.*//' "$root/build/app/excluded-sources.txt" | while read -r path; do
  [ -n "$path" ] && rm -rf "$root/target/sources/$path"
done
exit 0
