/*
 * Holds four scene fields in final references, with value-based equals, hashCode and a readable
 * toString.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SceneState {
   public final ArrayList entries;
   public final ArrayList overlayScenes;
   public final Scene currentScene;
   public final ArrayList previousScenes;

   public SceneState(ArrayList entries, ArrayList overlayScenes, Scene currentScene, ArrayList previousScenes) {
      this.entries = entries;
      this.overlayScenes = overlayScenes;
      this.currentScene = currentScene;
      this.previousScenes = previousScenes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SceneState.class == other.getClass()) {
         SceneState that = (SceneState)other;
         if (!this.entries.equals(that.entries)) {
            return false;
         } else if (!this.overlayScenes.equals(that.overlayScenes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentScene, that.currentScene)) {
            return false;
         } else {
            return this.previousScenes.equals(that.previousScenes);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each field hash is multiplied by 31 and the products are summed: field hashes 1, 2, 3 and
      // 4 give 31 + 62 + 93 + 124 = 310. Equal instances have equal field hashes and therefore
      // equal results.
      int result = this.entries.hashCode() * 31;
      result = this.overlayScenes.hashCode() * 31 + result;
      result = this.currentScene.hashCode() * 31 + result;
      return this.previousScenes.hashCode() * 31 + result;
   }

   @Override
   public String toString() {
      return "SceneState(entries=" + this.entries + ", overlayScenes=" + this.overlayScenes + ", currentScene=" + this.currentScene + ", previousScenes=" + this.previousScenes + ")";
   }
}
