// Stand-in for Transferee's pie loading indicator (com.hitomi.tilibrary, not served): draws nothing.
package com.hitomi.tilibrary.style.progress;

import com.hitomi.tilibrary.style.IProgressIndicator;

public class ProgressPieIndicator implements IProgressIndicator {
}
