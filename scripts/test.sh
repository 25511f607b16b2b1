#!/usr/bin/env bash
# Builds the app and runs its tests against the backend stand-in, which it starts and stops.
# Extra arguments go to Maven (e.g. -Dtest=StartTest).
set -euo pipefail
cd "$(dirname "$0")/.."
port=${BACKEND_PORT:-8085}
stubs/backend/start.sh "$port"
trap 'stubs/backend/stop.sh' EXIT
mvn -B test -Dbackend.url="http://127.0.0.1:$port/" "$@"
