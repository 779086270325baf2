#!/usr/bin/env bash
# Builds the app and runs all tests on a clean checkout: system packages (aapt, framework-res),
# then one Maven invocation. Extra arguments go to Maven (e.g. -Dtest=AppStartTest).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B -ntp test "$@"
