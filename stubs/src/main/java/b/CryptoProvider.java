// Stand-in for the pay SDK's obfuscated type b.CryptoProvider (private SDK, not served here): what encrypts requests.
package b;

public interface CryptoProvider {
}
