package app.html.traversal;

import org.jsoup.nodes.Node;

/**
 * 用于遍历 Node 树的访问者接口。
 * 遍历时，每个节点在进入和离开时各回调一次，并附带其所在深度。
 */

public interface NodeVisitor {
    /**
     * 进入一个节点时调用。
     *
     * @param node  要访问的节点。
     * @param depth 当前的深度。
     */
    void enterNode(Node node, int depth);

    /**
     * 离开一个节点。
     * @param node  要离开的节点。
     * @param depth 当前的深度。
     */
    void exitNode(Node node, int depth);
}
