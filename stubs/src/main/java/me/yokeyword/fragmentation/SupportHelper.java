// Stand-in for Fragmentation (fragmentationx), not served here: lookups in a FragmentManager's fragment stack.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Finds fragments by scanning a FragmentManager's list from last to first. findFragment tries the
 * class-name tag first. getActiveFragment descends into the child manager of the last resumed,
 * unhidden ISupportFragment.
 */
public class SupportHelper {

    public static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment) return (ISupportFragment) f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> cls) {
        Fragment f = fm.findFragmentByTag(cls.getName());
        if (cls.isInstance(f)) return (T) f;
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (cls.isInstance(list.get(i))) return (T) list.get(i);
        }
        return null;
    }

    public static ISupportFragment getPreFragment(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return null;
        List<Fragment> list = fm.getFragments();
        int index = list.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment) return (ISupportFragment) f;
        }
        return null;
    }

    static ISupportFragment getActiveFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                ISupportFragment child = getActiveFragment(f.getChildFragmentManager());
                return child != null ? child : (ISupportFragment) f;
            }
        }
        return null;
    }
}
