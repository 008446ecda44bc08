#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (v1), run by the pom in generate-sources.
#   $1 = the android-all jar (framework ids newer than API 29), $2 = framework-res.apk (API 29)
# 1. unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
# 2. AarRes.java fix: rewrites what aapt v1 rejects in the AARs' res/ and writes the extension
#    package "android" (framework resources newer than API 29) and ids-res (every @+id)
# 3. aapt: app res first (the first -S wins), then each library's, giving target/resources.ap_
#    (the resource package Robolectric loads), target/R.txt and com.elrinix.app.generic.R
# 4. AarRes.java rgen: the R class of each library package, with the app's values
set -euo pipefail  # pipefail: an aapt failure fails the build through its filter
cd "$(dirname "$0")/../.."
all_jar=$1
framework=$2
t=target
mkdir -p $t/aars $t/aapt $t/generated-sources/r

for kind in main test; do
  mkdir -p $t/aars/$kind
  for aar in $t/aar-files/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aars/$kind/$(basename "$aar" .aar)
    [ -d "$d" ] || unzip -q -o "$aar" -d "$d"
  done
  for d in $t/aars/$kind/*/; do
    [ -e "$t/aar-files/$kind/$(basename "$d").aar" ] || rm -rf "$d"
  done
done

java src/build/AarRes.java fix $t/aars/main $t/aapt "$framework" "$all_jar" src/main/res

quiet() { grep -v -E 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount|Package not found for resource|^$' || true; }

aapt package -f -x --no-crunch -M $t/aapt/android-ext/AndroidManifest.xml -S $t/aapt/android-ext/res \
  -F $t/aapt/android-ext.apk 2>&1 | quiet

libs=()
for d in $t/aars/main/*/; do
  if [ -d "$d/res" ]; then libs+=(-S "$d/res"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -I "$framework" -I $t/aapt/android-ext.apk \
  -S src/main/res "${libs[@]}" -S $t/aapt/ids-res "${assets[@]}" \
  -J $t/generated-sources/r --output-text-symbols $t -F $t/resources.ap_ 2>&1 | quiet

java src/build/AarRes.java rgen $t/R.txt $t/aars/main $t/generated-sources/r src/main/java
