package androidx.databinding;

/**
 * The mapper {@link DataBindingUtil} loads by name: it hands each data-binding layout to the
 * module mapper that knows it. The compiler would write one {@code addMapper} for the app module;
 * here every module of the app is one build, so each module mapper is named.
 *
 * <p>The module mappers are added by package: {@link MergedDataBinderMapper} loads
 * {@code <package>.DataBinderMapperImpl} by reflection the first time a layout is not found among
 * the mappers it has, and leaves out a package whose mapper is not in the build. Each module
 * mapper adds its own dependencies ({@code collectDependencies()}): the adapters library,
 * lib_common, module_common_business and the web container. Layouts of a module whose mapper is
 * not in the build yet are bound by {@link NamedDataBinderMapper}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The app's modules that have data-binding layouts. superapp comes before module_supper: the two
   * layouts both name (main_fragment, legal_policies_fragment) are superapp's in its generated mapper.
   */
  private static final String[] MODULES = {
      "com.chaos.superapp", "com.chaos.module_supper", "com.chaos.module_bill_payment", "com.chaos.module_shop",
      "com.chaos.module_coolcash", "com.chaos.module_groupon", "com.chaos.taxi", "com.chaos.module_common_business",
      "com.chaos.lib_common", "com.hd.webcontainer"
  };

  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    for (String module : MODULES) {
      addMapper(module);
    }
    addMapper(new NamedDataBinderMapper(MODULES));
  }
}
