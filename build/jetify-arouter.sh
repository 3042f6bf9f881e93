#!/usr/bin/env bash
# ARouter's route processor names the support-library Fragment; the Android Gradle build jetifies it to
# androidx.fragment.app.Fragment. This does the same to the processor jar for kapt.
set -euo pipefail
in=$1; out=$2; d=$(mktemp -d)
(cd "$d" && unzip -qq "$in")
find "$d" -name '*.class' -print0 | xargs -0 perl -0777 -pi -e 's/\x00\x1fandroid\.support\.v4\.app\.Fragment/\x00\x1eandroidx.fragment.app.Fragment/g'
rm -f "$out"; (cd "$d" && zip -qr "$out" .); rm -rf "$d"
