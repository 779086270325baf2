#!/usr/bin/env bash
# Starts the app as Android would (LCAppcation, then the launcher activity) under Robolectric,
# against the stand-in server of stubs/ on this machine; prints the home tab's texts and writes
# target/start/home.png.
set -euo pipefail
cd "$(dirname "$0")/.."
exec bash tools/test.sh -Dtest=AppStartTest -Dstart.print=true
