/*
 * Binder callback stub that wraps a CredentialCallback and registers itself as the local
 * implementation of the callback interface descriptor.
 */
package unnamed;

import android.os.IInterface;

public final class IdentityCredentialCallbackStub extends BinderStub implements IInterface {
   public final CredentialCallback callback;

   public IdentityCredentialCallbackStub(CredentialCallback callback) {
      super((byte)5);
      this.callback = callback;
      this.attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
   }
}
