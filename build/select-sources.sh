#!/usr/bin/env bash
# Lays out the first-commit sources that are in the build as a tree of links under $2.
# $1: folder of *.list files (one path or shell glob a line, relative to src/main/java, so stand-ins
# are named as ../../../stubs/…; # comments);
# extra list files may follow as $3… (work in progress of one part).
set -euo pipefail
lists=$(realpath "$1"); out=$(realpath -m "$2"); shift 2
top=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$out"; mkdir -p "$out"
cd "$top/src/main/java"
shopt -s globstar nullglob
for list in "$lists"/*.list "$@"; do
  [ -f "$list" ] || continue
  while read -r pattern _; do
    case "$pattern" in ''|'#'*) continue ;; esac
    matched=0
    for f in $pattern; do
      [ -f "$f" ] || continue
      matched=1
      dest=$f; while [ "${dest#../}" != "$dest" ]; do dest=${dest#../}; done  # ../../../stubs/x → stubs/x
      mkdir -p "$out/$(dirname "$dest")"
      ln -sf "$(realpath "$f")" "$out/$dest"
    done
    [ $matched = 1 ] || echo "select-sources: nothing matches '$pattern' in $list" >&2
  done < "$list"
done
echo "select-sources: $(find "$out" -type l | wc -l) files"
