package androidx.databinding;

import android.view.View;

import com.chaos.lib_common.BaseApplication;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the binding of a data-binding layout by the names the binding compiler gives (layout
 * {@code foo_bar} -> {@code <package>.databinding.FooBarBindingImpl}) for the modules whose
 * generated {@code DataBinderMapperImpl} is not in the build yet (it names every binding of its
 * module, so it compiles only once all of them do). A module whose mapper is in the build is left to
 * that mapper.
 */
class NamedDataBinderMapper extends DataBinderMapper {
  /** The modules whose generated mapper is not in the build, found once. */
  private final List<String> packages = new ArrayList<>();

  NamedDataBinderMapper(String... modules) {
    for (String module : modules) {
      if (!exists(module + ".DataBinderMapperImpl")) packages.add(module);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return bind(component, view, View.class, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return views == null || views.length == 0 ? null : bind(component, views, View[].class, views[0], layoutId);
  }

  private ViewDataBinding bind(DataBindingComponent component, Object root, Class<?> rootType, View first, int layoutId) {
    if (!(first.getTag() instanceof String)) return null;
    String name = first.getResources().getResourceEntryName(layoutId);
    StringBuilder type = new StringBuilder();
    for (String part : name.split("_")) {
      if (!part.isEmpty()) type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    for (String pkg : packages) {
      try {
        Class<?> impl = Class.forName(pkg + ".databinding." + type + "BindingImpl");
        Constructor<?> c;
        try {
          c = impl.getConstructor(DataBindingComponent.class, rootType);
        } catch (NoSuchMethodException oneRoot) {
          // a <merge> layout's binding takes its roots as an array, also when one view was added
          if (rootType != View.class) throw oneRoot;
          return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View[].class)
              .newInstance(component, new View[]{(View) root});
        }
        return (ViewDataBinding) c.newInstance(component, root);
      } catch (ClassNotFoundException | NoSuchMethodException notThisModule) {
        // the layout belongs to another module, or its binding is not in the build
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
      }
    }
    return null;
  }

  private static boolean exists(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout") || tag.lastIndexOf('_') < 0) return 0;
    String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
    BaseApplication app = BaseApplication.Companion.getApplication();
    return app.getResources().getIdentifier(name, "layout", app.getPackageName());
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
