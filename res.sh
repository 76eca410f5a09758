#!/usr/bin/env bash
# Links the app's resources with those of its AARs (copied to target/aar) into R.java and
# target/resources.ap_, unpacks the AARs' classes into target/classes, and tells Robolectric where
# the manifest and resources are.
set -eu
t=target
rm -rf $t/aars $t/gen
mkdir -p $t/aars $t/gen $t/classes/com/android/tools
res="" packages=""
for aar in $t/aar/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $t/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  packages="$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen \
  --extra-packages "${packages#:}" -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.meldelor.statussaver
PROPS
