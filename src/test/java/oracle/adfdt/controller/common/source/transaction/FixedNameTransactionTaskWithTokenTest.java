/*
 * Checks that running a FixedNameTransactionTaskWithToken on a model puts a transaction token on
 * the thread, owned by the outermost running task. Nested tasks share that token, and it is
 * cleared once the outer run ends. One model is opened for the whole class, and each task built by
 * task records the current token into mSeen inside performTask. The token's string form gives the
 * owner's name and whether the run committed or failed.
 */
package oracle.adfdt.controller.common.source.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FixedNameTransactionTaskWithTokenTest
{
  @TempDir
  static Path sDir;
  private static XmlModel sModel;

  private final List<TransactionToken> mSeen = new ArrayList<TransactionToken>();

  @BeforeAll
  static void open() throws Exception
  {
    Path file = Files.writeString(sDir.resolve("t.xml"), "<r/>");
    sModel = JDevXmlContext.getXmlContext(new Context(NodeFactory.findOrCreate(file.toUri().toURL()))).getModel();
  }

  // A task that notes the thread's token once it holds it, then runs body.
  private FixedNameTransactionTaskWithToken task(String name, final Runnable body)
  {
    return new FixedNameTransactionTaskWithToken(name)
    {
      protected void performTask(AbstractModel model)
      {
        super.performTask(model);
        mSeen.add(TransactionTokenManager.getTransactionToken());
        body.run();
      }
    };
  }

  @Test
  void outerTaskOwnsNestedShares()
  {
    final FixedNameTransactionTaskWithToken inner = task("inner", () -> {});
    FixedNameTransactionTaskWithToken outer = task("outer", () -> {
      inner.run(sModel);
      mSeen.add(TransactionTokenManager.getTransactionToken());
    });
    assertTrue(outer.run(sModel));
    TransactionToken token = mSeen.get(0);
    assertSame(outer, token.getOwner());
    // Three entries: from outer's performTask, from inner's performTask, and from outer after
    // inner returns. All hold the same token, so inner made none of its own.
    assertEquals(List.of(token, token, token), mSeen);
    assertEquals("TransactionToken[outer, committed]", token.toString());
    // Nothing stays on the thread after the outer run returns.
    assertNull(TransactionTokenManager.getTransactionToken());
  }

  @Test
  void runtimeExceptionFails()
  {
    FixedNameTransactionTaskWithToken bad = task("bad", () -> { throw new IllegalStateException("boom"); });
    assertThrows(IllegalStateException.class, () -> bad.run(sModel));
    // The exception leaves run, and the token recorded just before it now reads as failed under
    // the bad task's name.
    assertEquals("TransactionToken[bad, failed]", mSeen.get(0).toString());
    assertNull(TransactionTokenManager.getTransactionToken());
    // A nested failure leaves the outer task's token held, and the outer task still commits.
    mSeen.clear();
    FixedNameTransactionTaskWithToken outer = task("outer", () -> {
      assertThrows(IllegalStateException.class, () -> bad.run(sModel));
      mSeen.add(TransactionTokenManager.getTransactionToken());
    });
    assertTrue(outer.run(sModel));
    // The entries come from outer's performTask, from bad's performTask before it throws, and from
    // outer after catching; all hold one token.
    assertEquals(List.of(mSeen.get(0), mSeen.get(0), mSeen.get(0)), mSeen);
    assertEquals("TransactionToken[outer, committed]", mSeen.get(0).toString());
    assertNull(TransactionTokenManager.getTransactionToken());
  }
}
