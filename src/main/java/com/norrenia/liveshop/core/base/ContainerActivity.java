/*
 * Hosts a single fragment chosen at run time: onCreate makes a FrameLayout with id
 * R.id.liveshop_container its content and, only on a fresh start, builds the named class through
 * the FragmentFactory and adds it there.
 */
package com.norrenia.liveshop.core.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norrenia.liveshop.R;

/**
 * Shows the fragment whose canonical class name is the extra "fragment", with the extra "bundle"
 * as its arguments.
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.liveshop_container);
        setContentView(container);
        // After recreation the FragmentManager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
