#!/usr/bin/env bash
# Fetches the npm package quran-json (pinned, CC-BY-4.0) with npm pack and puts its chapter files,
# dist/chapters/<n>.json (each verse with its Arabic text), into target/assets/chapters/; aapt.sh adds
# target/assets to the app's assets beside src/main/assets.
set -euo pipefail
root="$1"
version=3.1.2
npm_dir="$root/target/npm"
tgz="$npm_dir/quran-json-$version.tgz"
mkdir -p "$npm_dir"
[ -f "$tgz" ] || (cd "$npm_dir" && npm pack --silent "quran-json@$version" >/dev/null)
out="$root/target/assets/chapters"
rm -rf "$out"; mkdir -p "$out"
tar -xzf "$tgz" -C "$out" --strip-components=3 --wildcards 'package/dist/chapters/[0-9]*.json'
