#!/usr/bin/env bash
# Android build steps for the Maven build (no Android SDK, no Gradle): only unzip, aapt2 and awk.
#
#   android.sh libs <aar-deps target dir>
#       <target>/aars/*.aar (copied there by maven-dependency-plugin:copy-dependencies) ->
#         * every classes.jar and libs/*.jar is unzipped into <target>/classes, so the aar-deps
#           jar carries all AAR classes (META-INF/services files are concatenated);
#         * every res/ is compiled with `aapt2 compile` into <target>/android/flat/<aar>.zip;
#         * <target>/android/libs.txt lists "<aar> <package> <flat zip or -> <R.txt or ->";
#         * assets/ of all AARs are merged into <target>/android/assets.
#
#   android.sh sources <project root> <app target dir>
#       <target>/app-src: a tree of links to every file of <root>/src/main/java except those
#       that <root>/excluded-sources.txt names (one path a line, relative to src/main/java).
#
#   android.sh app <project root> <app target dir> <aar-deps target dir> <R package>
#       aapt2 compile + link of the app's res/ with the libraries' compiled res (overlays,
#       app last so it wins) against $ANDROID_FRAMEWORK_RES ->
#         * <target>/android/resources.ap_  (the binary resource table Robolectric loads)
#         * <target>/generated-sources/r/**/R.java: the app's R (all symbols) and one R per AAR
#           package, holding the symbols of that AAR's R.txt with the ids of the final table;
#         * <target>/generated-test-resources/com/android/tools/test_config.properties
set -euo pipefail

AAPT2=${AAPT2:-aapt2}
ANDROID_FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

die() { echo "android.sh: $*" >&2; exit 1; }
command -v "$AAPT2" >/dev/null || die "aapt2 not found (apt-get install aapt)"
# A directory holding resources.arsc + AndroidManifest.xml (e.g. unpacked from a newer
# org.robolectric:android-all jar, see the framework-res-34 profile) is zipped into an apk first.
if [ -d "$ANDROID_FRAMEWORK_RES" ]; then
  if [ ! -f "$ANDROID_FRAMEWORK_RES.apk" ] || [ "$ANDROID_FRAMEWORK_RES/resources.arsc" -nt "$ANDROID_FRAMEWORK_RES.apk" ]; then
    (cd "$ANDROID_FRAMEWORK_RES" && jar cfM0 "$ANDROID_FRAMEWORK_RES.apk" AndroidManifest.xml resources.arsc)
  fi
  ANDROID_FRAMEWORK_RES=$ANDROID_FRAMEWORK_RES.apk
fi
[ -f "$ANDROID_FRAMEWORK_RES" ] || die "$ANDROID_FRAMEWORK_RES missing (apt-get install android-framework-res)"

libs() {
  local t=$1 aar n d j f pkg flat rtxt
  local out=$t/classes ax=$t/android/aar work=$t/android
  rm -rf "$ax" "$work/flat" "$work/assets" "$out"
  mkdir -p "$ax" "$work/flat" "$work/assets" "$out/META-INF/services"
  : > "$work/unzip.log"
  : > "$work/libs.txt.tmp"
  shopt -s nullglob
  for aar in "$t"/aars/*.aar; do
    n=$(basename "$aar" .aar)
    d=$ax/$n
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # (unzip warns on stderr about -x patterns that match nothing: keep that out of the build log)
      unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/services/*' 'module-info.class' \
          'META-INF/versions/*/module-info.class' 2>> "$work/unzip.log"
      for f in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
        unzip -p "$j" "$f" >> "$out/$f"; echo >> "$out/$f"
      done
    done
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    flat=-
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      flat=$work/flat/$n.zip
      "$AAPT2" compile --dir "$d/res" -o "$flat" || die "aapt2 compile failed for $n"
    fi
    rtxt=-
    [ -s "$d/R.txt" ] && rtxt=$d/R.txt
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$work/assets/"
    echo "$n ${pkg:--} $flat $rtxt" >> "$work/libs.txt.tmp"
  done
  rmdir "$out/META-INF/services" 2>/dev/null || true
  mv "$work/libs.txt.tmp" "$work/libs.txt"
  echo "android.sh: $(wc -l < "$work/libs.txt") AARs unpacked, $(ls "$work/flat" | wc -l) with resources"
}

sources() {
  local root t src
  root=$(cd "$1" && pwd); t=$2; src=$t/app-src
  local list=${3:-$root/excluded-sources.txt}
  rm -rf "$src"; mkdir -p "$src"
  cp -rs "$root/src/main/java/." "$src/"
  local n=0 f
  while read -r f; do
    f=${f%%#*}; f=${f%"${f##*[![:space:]]}"}
    [ -n "$f" ] || continue
    [ -L "$src/$f" ] || die "$list: no such source file: $f"
    rm "$src/$f"; n=$((n + 1))
  done < "$list"
  echo "android.sh: $(find "$src" -type l | wc -l) source files linked, $n left out"
}

# write R.java for package $1 from library R.txt $2, taking values from the final R.txt $3
lib_r() {
  local pkg=$1 lib=$2 final=$3 gen=$4
  local dir=$gen/${pkg//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    {
      k = $2 " " $3
      if (!(k in val) || (k in done)) next
      done[k] = 1
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n"
    }
    END {
      print "/* generated by tools/android.sh from the library R.txt and the final resource table */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) {
        c = order[i]
        print "  public static final class " c " {\n    private " c "() {}"
        printf "%s", body[c]
        print "  }"
      }
      print "}"
    }' "$final" "$lib" > "$dir/R.java"
}

app() {
  local base=$1 t=$2 libt=$3 rpkg=$4
  local work=$t/android gen=$t/generated-sources/r cfg=$t/generated-test-resources/com/android/tools
  local manifest=$base/src/main/AndroidManifest.xml
  [ -f "$libt/android/libs.txt" ] || die "$libt/android/libs.txt missing: build the aar-deps module first"
  rm -rf "$work" "$gen"
  mkdir -p "$work/assets" "$gen" "$cfg"
  local overlays=() n pkg flat rtxt
  while read -r n pkg flat rtxt; do
    [ "$flat" != - ] && overlays+=(-R "$flat")
  done < "$libt/android/libs.txt"
  if [ -d "$base/src/main/res" ]; then
    "$AAPT2" compile --dir "$base/src/main/res" -o "$work/app-res.zip"
    overlays+=(-R "$work/app-res.zip")
  fi
  cp -r "$libt/android/assets/." "$work/assets/"
  [ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$work/assets/"
  # (aapt2 2.19 warns "Unknown chunk type '200'" on API 34 tables: harmless)
  # numeric resource ids that the code reads keep their values: maven/stable-ids.txt fixes them
  local ids=$(dirname "${BASH_SOURCE[0]}")/stable-ids.txt
  [ -s "$ids" ] && overlays+=(--stable-ids "$ids")
  # packages of the app's own code that import an R of their own get a copy of the app's R
  [ -n "${EXTRA_R_PACKAGES:-}" ] && overlays+=(--extra-packages "$EXTRA_R_PACKAGES")
  # assets go into the apk too: Robolectric's binary resource mode reads them from there
  "$AAPT2" link -I "$ANDROID_FRAMEWORK_RES" --manifest "$manifest" --auto-add-overlay -A "$work/assets" \
      "${overlays[@]}" --custom-package "$rpkg" --java "$gen" \
      --output-text-symbols "$work/R.txt" -o "$work/resources.ap_" \
      2> >(grep -v "Unknown chunk type '200'" >&2) || die "aapt2 link failed"
  local count=0
  while read -r n pkg flat rtxt; do
    [ "$rtxt" = - ] || [ "$pkg" = - ] || [ "$pkg" = "$rpkg" ] && continue
    [ -f "$gen/${pkg//.//}/R.java" ] && continue   # two AARs with one package: first wins
    lib_r "$pkg" "$rtxt" "$work/R.txt" "$gen"; count=$((count + 1))
  done < "$libt/android/libs.txt"
  cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$work/assets
android_resource_apk=$work/resources.ap_
android_custom_package=$rpkg
PROPS
  echo "android.sh: linked $work/resources.ap_, R for $rpkg and $count library packages"
}

cmd=${1:-}; shift || true
case "$cmd" in
  libs) libs "$@" ;;
  sources) sources "$@" ;;
  app) app "$@" ;;
  *) die "usage: android.sh libs <target> | sources <root> <target> [list] | app <basedir> <target> <aar-deps target> <R package>" ;;
esac
