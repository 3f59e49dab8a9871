// Stand-in for Tinker's com.tencent.tinker.lib.service.PatchResult (not served by Maven Central): the
// outcome of applying a hot-fix patch. The TinkerPatch stand-in finds no patch, so none is ever made.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

/**
 * No fields here, unlike Tinker's PatchResult, which carries isSuccess and costTime.
 */
public class PatchResult implements Serializable {
}
