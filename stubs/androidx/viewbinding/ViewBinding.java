// Stand-in for androidx.databinding:viewbinding, which no registry here serves; colorpickerview's
// dialog binding implements it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
