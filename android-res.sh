#!/bin/bash
# usage: android-res.sh ANDROID_ALL_JAR   (run by exec-maven-plugin in generate-sources, from the
# project folder, after maven-dependency-plugin copied the AARs to target/aar/{main,test}/)
# 1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unpacking it into
#    target/classes (compile-scope AARs) or target/test-classes (test-only AARs);
# 2. compiles app + AAR resources with aapt v1 against Debian's API 29 framework-res.apk plus a
#    stub "android" package holding the public attrs/colors/... that API 30-35 added (at their
#    real ids, read from android-all's android.R); writes R.java for the app and every AAR that
#    has resources to target/generated-sources/r and the binary resources to target/resources.ap_.
set -euo pipefail
AA=$1 T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; }
    done
    [ $scope = main ] && [ -s "$d/R.txt" ] || continue
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then   # declare every id up front: aapt v1 rejects forward @id/ references
      res+=(-S "$d/res"); mkdir -p "$d/res/values"
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
  done
done
# aapt v1 predates some aapt2-only syntax found in AARs: <id name=..>, <macro>, <dimen>N%</dimen>, android:
# attributes re-declared with a format inside <declare-styleable>.  Rewrite it.
find $T/aar/main -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -e '
  my %m; my @f = @ARGV; local $/;
  for (@f) { open my $h, "<", $_; my $s = <$h>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
  for my $f (@f) {
    open my $h, "<", $f; my $s = <$h>; close $h; my $o = $s;
    $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $s =~ s{<id name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
    $s =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
    1 while $s =~ s{\@macro/([\w.]+)}{$m{$1}}g;
    if ($s ne $o) { open $h, ">", $f; print $h $s }
  }'
# stub of the framework resources newer than API 29 (ids from android-all's android.R)
S=$T/android-stub; rm -rf $S; mkdir -p $S/res/values
aapt dump resources "$FW" | grep -o 'spec resource 0x[0-9a-f]* android:[a-z]*/[A-Za-z0-9_.]*' | awk '{print $4}' > $S/have.txt
javap -cp "$AA" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' 'android.R$integer' 'android.R$bool' 'android.R$id' |
  perl -ne '$t=$1 if /class android\.R\$(\w+)/; printf "android:%s/%s 0x%08x\n",$t,$1,$2 if /static final int (\w+) = (\d+);/' |
  awk 'NR==FNR{have[$1]=1;next} !($1 in have)' $S/have.txt - | perl -e '
  my %def = (attr=>q(<attr name="%s"/>), color=>q(<color name="%s">#0000</color>), dimen=>q(<dimen name="%s">0dp</dimen>),
    string=>q(<string name="%s"></string>), bool=>q(<bool name="%s">false</bool>), id=>q(<item type="id" name="%s"/>), integer=>q(<integer name="%s">0</integer>));
  my ($p, $v) = ("<resources>\n", "<resources>\n");
  while (<>) { my ($t, $n, $id) = m{android:(\w+)/(\S+) (\S+)}; $p .= qq(<public type="$t" name="$n" id="$id"/>\n); $v .= sprintf("$def{$t}\n", $n) }
  open F, ">", "'$S'/res/values/public.xml"; print F "$p</resources>\n"; open F, ">", "'$S'/res/values/values.xml"; print F "$v</resources>\n"'
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $S/AndroidManifest.xml
aapt package -x -f -M $S/AndroidManifest.xml -S $S/res -F $S/android-stub.apk
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
# assets: src/main/assets as they are, plus translate.db built from the readable rows in
# src/main/assets-src/translate.tsv (lang<TAB>key<TAB>value)
rm -rf $T/assets && mkdir -p $T/assets && { [ ! -d src/main/assets ] || cp -r src/main/assets/. $T/assets/; }
python3 - src/main/assets-src/translate.tsv $T/assets/translate.db <<'PY'
import sqlite3, sys
rows = [l.rstrip("\n").split("\t") for l in open(sys.argv[1], encoding="utf-8") if l.strip() and not l.startswith("#")][1:]
db = sqlite3.connect(sys.argv[2])
db.execute("CREATE TABLE [data] ([lang] TEXT NOT NULL, [key] TEXT NOT NULL, [value] TEXT, PRIMARY KEY ([lang], [key]))")
db.executemany("INSERT INTO [data] ([lang], [key], [value]) VALUES (?, ?, ?)", rows)
db.commit()
PY
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -I $S/android-stub.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_ -A $T/assets \
  2> >(grep -vE 'beyond type entryCount|larger than entry count|Package not found for resource #01|entry count inconsistent' >&2)
