#!/usr/bin/env bash
# Starts the app: builds it, starts the backend stand-in, runs the app under Robolectric from its
# launcher, prints the screen it reached and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 scripts/bootstrap.py deps
mvn -B -q test-compile exec:exec@start
