# Unpacks the AARs that Maven copied to target/aar, compiles the resources with Debian's aapt and
# writes an R class for the app and for every library package, plus Robolectric's test config.
set -e
T=target; G=$T/generated-sources/r; rm -rf $G; mkdir -p $G $T/classes $T/test-classes/com/android/tools
S=""; PKGS="androidx.databinding.library"
for f in $T/aar/*.aar; do d=$T/aarx/$(basename $f .aar); rm -rf $d; mkdir -p $d; (cd $d && unzip -q -o ../../../$f)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*.MF' 'META-INF/*.version' 'META-INF/*.SF' 'META-INF/com/*' 'META-INF/proguard/*' 2>/dev/null || true)
  # Debian's aapt knows no <id> tag, which newer libraries write for their ids.
  [ -d $d/res ] && { sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item name="\1" type="id"/>#g' $d/res/values/values.xml 2>/dev/null || true; S="$S -S $d/res"; }
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2); PKGS="$PKGS $p"
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
mkdir -p $G/in/icall && mv $G/R.java $G/in/icall/R.java
for p in $PKGS; do mkdir -p $G/${p//.//}; sed "s/^package .*;/package $p;/" $G/in/icall/R.java > $G/${p//.//}/R.java; done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
