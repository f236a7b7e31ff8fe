#!/usr/bin/env bash
# Links src/main/res with the libraries' res/ (unpacked by build/android-libs) through Debian's aapt
# against API 29's framework-res.apk. It writes R for the app, for each library package and for the
# R-like packages that the code imports, the resource APK that Robolectric loads (with the assets of
# src/main/assets and of target/assets, which quran-json.sh fills), and the test config that points
# Robolectric at it.
set -euo pipefail
root="$1"
t="$root/target"
libs="$root/build/android-libs/target/res"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$t/generated-sources/r"
rm -rf "$gen" "$t/aapt"; mkdir -p "$gen" "$t/aapt/libres" "$t/test-classes/com/android/tools"

resdirs=(-S "$root/src/main/res")
packages=(res learnquran com.app.learn_quran app app.resources2 resources ad.banner app.config)
for dir in "$libs"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  out="$t/aapt/libres/$name"
  cp -r "$dir/res" "$out"
  # Resources for API 30 and later name framework resources that API 29's framework lacks.
  find "$out" -maxdepth 1 -type d -regex '.*-v3[0-9]+.*' -exec rm -rf {} +
  # API 29's aapt knows no res/navigation; no library's code reads its graphs.
  rm -rf "$out"/navigation
  # API 29's aapt reads <id name=".."/> only as <item type="id"/>, and knows no attribute newer than 29.
  find "$out" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/android:lStar|android:fontVariationSettings="|android:windowSplashScreen|android:shouldUseDefaultUnlockAnimation/d'
  # A layout may name an id before the line that adds it.
  find "$out" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  resdirs+=(-S "$out")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
[ -d "$t/assets" ] && assets+=(-A "$t/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_"

# core reads the colour-state-list lightness as android:lStar (API 31), dropped above: in each R it
# reads the library's own lStar attribute instead.
find "$gen" -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_custom_package=com.dradaro.qiblafinder.muslim.android2023
PROPS
