// Stand-in for Transferee's loading indicator contract (com.hitomi.tilibrary, not served).
package com.hitomi.tilibrary.style;

public interface IProgressIndicator {
}
