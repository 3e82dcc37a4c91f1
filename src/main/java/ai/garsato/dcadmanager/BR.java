package ai.garsato.dcadmanager;

/**
 * The binding variable ids of the ad module, as its DataBinderMapperImpl's InnerBrLookup names them
 * (the binding compiler that would generate this class does not run in this build).
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
