// Stand-in for Fragmentation (fragmentationx), not served here: the fragment stack operations, run on an AndroidX FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Carries out each stack change on a FragmentManager. When it runs, each operation checks whether
 * state is saved; if so, Fragmentation debug mode throws, and otherwise a warning is logged and
 * the operation is skipped. Fragments are tagged and back-stacked under their class name, so popTo
 * and SINGLETASK work by class. Show/hide, pop, popTo and ordinary starts run at once unless
 * queued changes are waiting. startWithPop, startWithPopTo and a SINGLETASK start of a page
 * already in the stack always queue. A start into container 0 uses android.R.id.content. The
 * page's own animator, or else the fallback, sets the custom animations, and the starting page, if
 * any, is hidden.
 */
final class Transactions {
    private static final String TAG = "Fragmentation";
    /** The token of the stack changes posted to the main thread's queue and not yet run. */
    private static final Object QUEUED = new Object();
    private static Handler main;

    private Transactions() {
    }

    private static Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) main = new Handler(Looper.getMainLooper());
        return main;
    }

    /**
     * Runs [op] from the main thread's queue, as Fragmentation runs its pops and starts: after the code that asked for it,
     * which so still reaches the pages it closes.
     */
    private static void later(Runnable op) {
        main().postAtTime(op, QUEUED, SystemClock.uptimeMillis());
    }

    /** Runs [op] now, or after the changes queued before it, so that the stack changes in the order asked. */
    private static void inTurn(Runnable op) {
        if (main().hasMessages(0, QUEUED)) later(op); else op.run();
    }

    private static boolean usable(FragmentManager fm, String op) {
        if (!fm.isStateSaved()) return true;
        String msg = op + " after onSaveInstanceState is skipped";
        if (Fragmentation.getDefault().isDebug()) throw new IllegalStateException(msg);
        Log.w(TAG, msg);
        return false;
    }

    private static String tagOf(Object f) {
        return f.getClass().getName();
    }

    private static Fragment bind(ISupportFragment to, int containerId) {
        to.getSupportDelegate().setContainerId(containerId);
        return (Fragment) to;
    }

    private static boolean inBackStack(FragmentManager fm, String name) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) return true;
        }
        return false;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        if (!usable(fm, "loadRootFragment")) return;
        Fragment f = bind(to, containerId);
        fm.beginTransaction().add(containerId, f, tagOf(f)).addToBackStack(tagOf(f)).commit();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        if (!usable(fm, "loadMultipleRootFragment")) return;
        FragmentTransaction tx = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = bind(tos[i], containerId);
            tx.add(containerId, f, tagOf(f));
            if (i != showPosition) tx.hide(f);
        }
        tx.commit();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        inTurn(() -> {
            if (!usable(fm, "showHideFragment")) return;
            FragmentTransaction tx = fm.beginTransaction().show((Fragment) show);
            if (hide != null && hide != show) tx.hide((Fragment) hide);
            tx.commit();
        });
    }

    static void start(FragmentManager fm, ISupportFragment from, ISupportFragment to, int launchMode,
                      int containerId, FragmentAnimator fallback) {
        Runnable op = () -> startNow(fm, from, to, launchMode, containerId, fallback);
        // a start that pops the stack down to the page started before runs from the queue
        if (launchMode == ISupportFragment.SINGLETASK && inBackStack(fm, tagOf(to))) later(op); else inTurn(op);
    }

    private static void startNow(FragmentManager fm, ISupportFragment from, ISupportFragment to, int launchMode,
                                 int containerId, FragmentAnimator fallback) {
        if (!usable(fm, "start")) return;
        // run later, the page it was started from may have gone: it starts from the top one
        if (from != null && !((Fragment) from).isAdded()) from = SupportHelper.getTopFragment(fm);
        String tag = tagOf(to);
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(fm);
            if (top != null && top.getClass() == to.getClass()) {
                newBundle(top, to);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK && inBackStack(fm, tag)) {
            Fragment existing = fm.findFragmentByTag(tag);
            if (existing instanceof ISupportFragment) {
                popNow(fm, tag, 0);
                newBundle((ISupportFragment) existing, to);
                return;
            }
        }
        if (containerId == 0) containerId = android.R.id.content;
        Fragment f = bind(to, containerId);
        FragmentAnimator anim = to.onCreateFragmentAnimator();
        if (anim == null) anim = fallback;
        FragmentTransaction tx = fm.beginTransaction();
        if (anim != null) {
            tx.setCustomAnimations(anim.getEnter(), anim.getExit(), anim.getPopEnter(), anim.getPopExit());
        }
        tx.add(containerId, f, tag);
        if (from != null && from != to) tx.hide((Fragment) from);
        tx.addToBackStack(tag).commit();
    }

    private static void popNow(FragmentManager fm, String name, int flags) {
        try {
            fm.popBackStackImmediate(name, flags);
        } catch (IllegalStateException busy) {
            // inside another transaction: the pop runs after it
            fm.popBackStack(name, flags);
        }
    }

    private static void newBundle(ISupportFragment target, ISupportFragment source) {
        Bundle args = ((Fragment) source).getArguments();
        target.onNewBundle(args != null ? args : new Bundle());
    }

    static void pop(FragmentManager fm) {
        inTurn(() -> {
            if (usable(fm, "pop")) fm.popBackStack();
        });
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        inTurn(() -> {
            if (!usable(fm, "popTo")) return;
            String name = target.getName();
            if (!inBackStack(fm, name)) {
                Log.w(TAG, "popTo: " + name + " is not in the stack");
                return;
            }
            fm.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        });
    }

    static void startWithPop(FragmentManager fm, ISupportFragment to, int containerId,
                             FragmentAnimator fallback) {
        later(() -> {
            if (!usable(fm, "startWithPop")) return;
            fm.popBackStackImmediate();
            startNow(fm, SupportHelper.getTopFragment(fm), to, ISupportFragment.STANDARD, containerId, fallback);
        });
    }

    static void startWithPopTo(FragmentManager fm, ISupportFragment to, Class<?> target, boolean includeTarget,
                               int containerId, FragmentAnimator fallback) {
        later(() -> {
            if (!usable(fm, "startWithPopTo")) return;
            String name = target.getName();
            if (inBackStack(fm, name)) {
                fm.popBackStackImmediate(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            }
            startNow(fm, SupportHelper.getTopFragment(fm), to, ISupportFragment.STANDARD, containerId, fallback);
        });
    }
}
