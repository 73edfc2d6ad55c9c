package network;

/**
 * The kinds of file the Lottie network cache stores, with the extension each is saved under.
 */
public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileExtension(String extension) {
    this.extension = extension;
  }
}
