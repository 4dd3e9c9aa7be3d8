#!/usr/bin/env bash
# Called by the pom in `initialize`: unpacks the AARs' classes and res/, compiles the app's resources
# with Debian's aapt, links the selected first-commit sources, and points Robolectric at the resources.
# $1: build folder; $2: optional extra source list (work in progress).
set -euo pipefail
out=$(realpath -m "$1"); wip=${2:-}; lists=${3:-build/sources}
top=$(cd "$(dirname "$0")/.." && pwd); cd "$top"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# App packages whose R the code imports (one resource table, R generated into each).
R_PACKAGES=app.resources:resources:resource:res:app:app.elementary:app.elementary.resources:app.support
R_PACKAGES=$R_PACKAGES:feature.home.composable:jp.ellanix.tara.student.feature.lorsaRel
R_PACKAGES=$R_PACKAGES:jp.ellanix.tara.original.feature.missionDetail:jp.ellanix.tara.elementary.common.ui
R_PACKAGES=$R_PACKAGES:calvotra:common

# Last build's classes would make kapt skip the Hilt component: start both output folders afresh.
rm -rf "$out/classes" "$out/test-classes"
mkdir -p "$out/classes" "$out/test-classes" "$out/aar-cache"

unpack() { # $1 aar file, $2 classes folder
  local name; name=$(basename "$1" .aar); local dir="$out/aar-cache/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir/x" "$dir/classes"
    unzip -q -o "$1" -d "$dir/x"
    for jar in "$dir/x/classes.jar" "$dir/x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
    done
    if [ -d "$dir/x/res" ]; then  # aapt 1 can't read a few aapt2-era spellings
      cp -r "$dir/x/res" "$dir/res"; rm -rf "$dir"/res/*-v3[0-9]*  # newer than the API 29 framework
      find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir"/res/layout* -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    fi
    touch "$dir/.done"
  fi
  cp -al "$dir/classes/." "$2/" 2>/dev/null || cp -r "$dir/classes/." "$2/"
}
for aar in "$out"/aars/main/*.aar; do unpack "$aar" "$out/classes"; done
for aar in "$out"/aars/test/*.aar; do unpack "$aar" "$out/test-classes"; done

# Resources: the app's res first, then each library's, into one table that Robolectric reads.
res_args=(-S src/main/res); packages=$R_PACKAGES
for aar in "$out"/aars/main/*.aar; do
  dir="$out/aar-cache/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done
mkdir -p "$out/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$packages" > "$out/aapt.log" 2>&1 \
  || { grep -v 'nothing matches overlay' "$out/aapt.log" >&2; exit 1; }
# The libraries' code reads R.styleable.<S>_android_lStar, which the dropped android:lStar lines (API 31,
# unknown to aapt 1) left out of R: put the framework attribute (public id 0x01010647) back into each
# such styleable of the generated R, in id order, moving the later indices up.
for s in $(cat "$out"/aar-cache/*/x/res/values*/*.xml | perl -0777 -ne \
    'print "$1\n" while /<declare-styleable name="([^"]+)">(?:(?!<\/declare-styleable>).)*?name="android:lStar"/gs' | sort -u); do
  grep -rlZ "int\[\] $s = {" "$out/generated-sources/r" | S=$s xargs -0 -r perl -0777 -i -pe '
    my $s = $ENV{S}; my $id = 0x01010647;
    if (!/\b\Q$s\E_android_lStar\b/ && /int\[\] \Q$s\E = \{([^}]*)\}/) {
      my @ids = map { hex } grep { length } split /[\s,]+/, $1; my $p = grep { $_ < $id } @ids;
      splice @ids, $p, 0, $id; my $arr = join ", ", map { sprintf "0x%08x", $_ } @ids;
      s/(int \Q$s\E_\w+ = )(\d+);/$1 . ($2 >= $p ? $2 + 1 : $2) . ";"/ge;
      s/(int\[\] \Q$s\E = \{)[^}]*\};/$1 $arr };\n        public static final int ${s}_android_lStar = $p;/;
    }'
done
mkdir -p "$out/test-classes/com/android/tools"
echo "android_resource_apk=$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"

# The first-commit files in the build.
# wip: extra list files, comma-separated (work in progress of one or more parts).
extra=(); for w in ${wip//,/ }; do extra+=("$top/$w"); done
build/select-sources.sh "$lists" "$out/src-selected" "${extra[@]}"
