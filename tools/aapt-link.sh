#!/bin/bash
# Links app + library resources with Debian's aapt (v1) against API-29 framework-res:
# writes R.java for the app package and every library package that has resources,
# and a resource APK that Robolectric loads (binary resources mode).
# usage: aapt-link.sh MANIFEST APP_RES AARS_DIR OUT_DIR R_DIR FRAMEWORK_RES
set -euo pipefail
MANIFEST=$1 APP_RES=$2 AARS=$3 OUT=$4 RDIR=$5 FW=$6
rm -rf "$OUT" "$RDIR"; mkdir -p "$OUT/libres" "$RDIR"
cp -r "$APP_RES" "$OUT/libres/0-app"
res_args=(-S "$OUT/libres/0-app") pkgs=()
i=0
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); dst="$OUT/libres/$i-$pkg"
    cp -r "$d/res" "$dst"
    res_args+=(-S "$dst")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)
# API-29 compatibility fix-ups of the copied library resources (see tools/ResFixups.java)
bash "$(dirname "$0")/res-fixups.sh" "$OUT/libres" "$FW"
pkgs+=(com.example.pulsuitoolkit)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)" | paste -sd: -)
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" "${res_args[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$RDIR" -F "$OUT/resources.ap_" 2>&1 | grep -v '^warning: string .* has no default translation' >&2 || true
test -f "$OUT/resources.ap_" || { echo "aapt failed" >&2; exit 1; }
echo "aapt: $((${#res_args[@]}/2)) res dirs, $(echo "$extra" | tr ':' '\n' | wc -l) extra packages, $(find "$RDIR" -name R.java | wc -l) R.java" >&2
