#!/usr/bin/env bash
# mvn generate-sources step (exec-maven-plugin), after dependency:build-classpath wrote the AAR lists.
# 1. unzip each AAR to target/aars/<group-tail>-<artifact>-<version>, rewrite aapt2-only idioms in its res;
#    classes.jar + libs/*.jar -> target/classes (runtime AARs) or target/test-classes (test-only AARs)
# 2. aapt: app res + runtime AAR res/assets -> target/resources.ap_ + app R.java (also as com.hfd.common.R) + R.txt
# 3. per library an R.java holding only the symbols of its own R.txt (as AGP does), ids from the app's R.txt
# 4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# usage: android-res.sh <basedir> <build-dir>   (VERBOSE=1 prints the aapt command)
set -euo pipefail; shopt -s inherit_errexit
BASE=$1; OUT=$2
AAPT=${AAPT:-aapt}; FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r; APK=$OUT/resources.ap_; SYMS=$OUT/r-symbols
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
for f in "$OUT/aar-runtime.txt" "$OUT/aar-test.txt"; do [ -f "$f" ] || { echo "missing $f" >&2; exit 1; }; done
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$OUT/aar-runtime.txt"); mapfile -t ALL < <(split "$OUT/aar-test.txt")
mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$SYMS"; rm -rf "$GEN"; mkdir -p "$GEN"
manifest_pkg() { grep -o -m1 'package="[^"]*"' "$1" | cut -d'"' -f2; }

unpack() {  # $1 = …/<group-tail>/<artifact>/<version>/<artifact>-<version>.aar ; prints the unpack dir
  local d="$OUT/aars/$(basename "$(dirname "$(dirname "$(dirname "$1")")")")-$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    # aapt 1 rejects: <id name=x/> ; <attr format=.. name="android:x"/> in styleables ; forward "@id/x"
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
      s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"}{<attr $1}g;'
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    touch "$d/.done"
  fi
  echo "$d"
}
add_classes() {  # $1 = unpacked AAR, $2 = class dir (stamp kept inside it)
  local j stamp="$2/.aar-stamps/$(basename "$1")"
  [ -f "$stamp" ] && [ "$stamp" -nt "$1/.done" ] && return 0
  for j in "$1/classes.jar" "$1"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  rm -f "$2/module-info.class"; mkdir -p "$2/.aar-stamps"; touch "$stamp"
}

RES=(); ASSETS=(); LIBS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
for aar in "${MAIN[@]}"; do                      # order = Maven's (direct deps first): first -S wins
  d=$(unpack "$aar"); add_classes "$d" "$OUT/classes"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && LIBS+=("$(manifest_pkg "$d/AndroidManifest.xml")=$d/R.txt")
done
for aar in "${ALL[@]}"; do                       # test-only AARs (androidx.test:monitor, ...): classes only
  printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar" || add_classes "$(unpack "$aar")" "$OUT/test-classes"
done

cmd=("$AAPT" package -f -m --auto-add-overlay --extra-packages com.hfd.common -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res"
     "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK_RES" -J "$GEN" --output-text-symbols "$SYMS" -F "$APK")
[ -n "${VERBOSE:-}" ] && echo "${cmd[*]}" >&2
"${cmd[@]}"

for lib in "${LIBS[@]}"; do   # symbols missing from the merged set (other dep version) are skipped, as AGP does
  perl -e '
    my ($pkg, $libR, $appR, $gen) = @ARGV; my (%v, %t, @order);
    open(my $a, "<", $appR) or die; while (<$a>) { chomp; my ($k,$ty,$n,$val) = split / /, $_, 4; $v{"$ty $n"} = [$k,$val]; }
    open(my $l, "<", $libR) or die;
    while (<$l>) { chomp; my (undef,$ty,$n) = split / /, $_, 4; next unless defined $n; my $e = $v{"$ty $n"} or next;
      push @order, $ty unless $t{$ty}; push @{$t{$ty}}, [$e->[0], $n, $e->[1]]; }
    (my $dir = "$gen/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir) == 0 or die;
    open(my $o, ">", "$dir/R.java") or die; print $o "package $pkg;\n\npublic final class R {\n";
    for my $ty (@order) { print $o "  public static final class $ty {\n";
      for my $f (@{$t{$ty}}) { my ($k,$n,$val) = @$f; $val =~ s/^\{/new int[] {/ if $k eq "int[]";
        print $o "    public static final $k $n = $val;\n"; }
      print $o "  }\n"; }
    print $o "}\n";' "${lib%%=*}" "${lib#*=}" "$SYMS/R.txt" "$GEN"
done

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$APK" "$(manifest_pkg "$BASE/src/main/AndroidManifest.xml")" \
  > "$OUT/test-classes/com/android/tools/test_config.properties"
