#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AAR dependencies, builds the resources with
# Debian's aapt, and writes R for the app and for each library package.
# Arguments: project dir, build dir, framework-res.apk.
set -euo pipefail
base=$1; out=$2; framework=$3
app_package=com.cydeno.airconditionerremotecontrol
mkdir -p "$out/classes" "$out/test-aar-classes" "$out/aar" "$out/generated-sources/r"

# 1. AARs: classes into the class path, res/ and R.txt kept for aapt and the library R classes.
unpack() { # $1 aar file, $2 class folder
  local name; name=$(basename "$1" .aar); local dir="$out/aar/$name"
  [ -e "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }
  # Kotlin finds top-level functions (Koin's androidContext, viewModel ...) through META-INF/*.kotlin_module
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$2" || [ $? = 11 ]; }
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }; done
  if [ -d "$dir/res" ]; then # aapt1 rejects three aapt2-era constructs
    find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{(<declare-styleable.*?</declare-styleable>)}{my $b = $1; $b =~ s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; $b =~ s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; $b}gse' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  fi
  touch "$dir/.done"
}
for aar in "$out"/aars/main/*.aar; do unpack "$aar" "$out/classes"; done
for aar in "$out"/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$out/test-aar-classes"; done

# 2. Resources: the app's first, the libraries' after it (the first match wins).
res_args=(-S "$base/src/main/res")
for aar in "$out"/aars/main/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" -I "$framework" -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --custom-package "$app_package" --output-text-symbols "$out"

# 3. R of each library package from its own R.txt names with the app's final values; the
#    project's own packages that read R (no R.txt of their own) get the whole table.
python3 - "$out" "$app_package" com.welsalia.base com.welsalia.common com.haibin.calendarview <<'PY'
import os, re, sys, glob
out, app = sys.argv[1], sys.argv[2]
whole = sys.argv[3:]
final = {}
for line in open(os.path.join(out, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, value)
def write(package, names):
    types = {}
    for typ, name in names:
        if (typ, name) in final:
            types.setdefault(typ, []).append(name)
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for name in sorted(set(types[typ])):
            kind, value = final[(typ, name)]
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, 'generated-sources', 'r', *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')
done = {app}
for txt in sorted(glob.glob(os.path.join(out, 'aar', '*', 'R.txt'))):
    manifest = open(os.path.join(os.path.dirname(txt), 'AndroidManifest.xml')).read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    names = [tuple(l.split(' ')[1:3]) for l in open(txt) if l.strip()]
    if package not in done and names:
        done.add(package)
        write(package, names)
for package in whole:
    if package not in done:
        write(package, list(final))
PY

